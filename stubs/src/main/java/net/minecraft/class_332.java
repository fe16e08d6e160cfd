// Stand-in for Minecraft's DrawContext: it records what is drawn, and where.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_27534(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        this.drawn.add(String.format("%s at %d,%d #%06X", text.getString(), x, y, color));
    }
}
