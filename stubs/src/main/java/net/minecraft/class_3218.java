// Stand-in for Minecraft's ServerWorld: blocks in a map (air if missing), up to y = 320.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3218 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final int bottomY;

    public class_3218(int bottomY, Map<class_2338, Float> resistances) {
        this.bottomY = bottomY;
        resistances.forEach((pos, resistance) -> this.blocks.put(pos, new class_2680(resistance)));
    }

    public boolean method_24794(class_2338 pos) {
        return pos.y() >= this.bottomY && pos.y() < 320;
    }

    public class_2680 method_8320(class_2338 pos) {
        return this.blocks.getOrDefault(pos, class_2680.AIR);
    }

    public class_3610 method_8316(class_2338 pos) {
        return new class_3610();
    }
}
