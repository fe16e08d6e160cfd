// Stand-in for Minecraft's Screen: a title, buttons, and what the client gives it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final List<class_4185> buttons = new ArrayList<>();
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789;
    protected int field_22790;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    protected void method_37063(class_4185 button) {
        this.buttons.add(button);
    }

    protected void method_41843() {
        this.buttons.clear();
        this.method_25426();
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
    }

    public void method_25419() {
    }
}
