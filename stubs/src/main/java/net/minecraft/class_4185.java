// Stand-in for Minecraft's ButtonWidget, its own builder: a label and a press action.
package net.minecraft;

public class class_4185 {
    private class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, class_4241 onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public String label() {
        return this.message.getString();
    }

    public void press() {
        this.onPress.method_25306(this);
    }

    public interface class_4241 {
        void method_25306(class_4185 button);
    }
}
