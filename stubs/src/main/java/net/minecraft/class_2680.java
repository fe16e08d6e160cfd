// Stand-in for Minecraft's BlockState: a block's blast resistance.
package net.minecraft;

public record class_2680(float resistance) {
    public static final class_2680 AIR = new class_2680(0.0F);
}
