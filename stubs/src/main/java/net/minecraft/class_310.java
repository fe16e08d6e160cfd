// Stand-in for Minecraft's client: it shows one screen at a time.
package net.minecraft;

public class class_310 {
    public class_437 screen;

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = new class_327();
            screen.field_22789 = 320;
            screen.field_22790 = 240;
            screen.method_41843();
        }
    }
}
