// Stand-in for Minecraft's ExplosionBehavior: air resists nothing; every block may break.
package net.minecraft;

import java.util.Optional;

public class class_5362 {
    public Optional<Float> method_29555(class_1927 explosion, class_3218 world, class_2338 pos, class_2680 state, class_3610 fluid) {
        return state == class_2680.AIR ? Optional.empty() : Optional.of(state.resistance());
    }

    public boolean method_29554(class_1927 explosion, class_3218 world, class_2338 pos, class_2680 state, float power) {
        return true;
    }
}
