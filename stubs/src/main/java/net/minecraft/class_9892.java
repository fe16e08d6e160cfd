// Stand-in for Minecraft's ExplosionImpl, the mixin's target.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9892 implements class_1927 {
    private final class_3218 field_52622;
    private final class_243 field_52623;
    private final class_1297 field_52624;
    private final float field_52625;
    private final class_5362 field_52627 = new class_5362();

    public class_9892(class_3218 world, class_1297 entity, class_243 pos, float power) {
        this.field_52622 = world;
        this.field_52623 = pos;
        this.field_52624 = entity;
        this.field_52625 = power;
    }

    // The game's own search, kept trivial to tell it from the wave: the centre alone.
    private List<class_2338> method_61740() {
        return List.of(class_2338.method_49638(this.field_52623));
    }

    public List<class_2338> explode() {
        List<class_2338> removed = new ArrayList<>(this.method_61740());
        removed.removeIf(pos -> this.field_52622.blocks.remove(pos) == null);
        return removed;
    }
}
