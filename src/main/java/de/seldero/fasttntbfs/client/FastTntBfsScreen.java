/*
 * Builds a settings screen with two toggle buttons and a reset/done row. Each click writes
 * straight through FastTntBfsConfig, which saves immediately, so there is no separate apply step.
 * A toggle relabels its button from the newly stored value, and closing switches back to the
 * screen passed in as parent.
 */
package de.seldero.fasttntbfs.client;

import de.seldero.fasttntbfs.FastTntBfsConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class FastTntBfsScreen extends class_437 {
    private final class_437 parent;

    public FastTntBfsScreen(class_437 parent) {
        super(class_2561.method_43470("Fast TNT BFS Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Toggles span 200 from left; the bottom pair are 98 each at left and left + 102, covering
        // the same 200 with a 4 gap.
        int left = this.field_22789 / 2 - 100;
        int top = this.field_22790 / 2 - 54;

        this.method_37063(class_4185.method_46430(enabledText(), button -> {
            FastTntBfsConfig.setEnabled(!FastTntBfsConfig.isEnabled());
            // Relabelled after the setter, so the text shows the value just saved.
            button.method_25355(enabledText());
        }).method_46434(left, top, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(scopeText(), button -> {
            FastTntBfsConfig.setTntOnly(!FastTntBfsConfig.isTntOnly());
            button.method_25355(scopeText());
        }).method_46434(left, top + 24, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset to Defaults"), button -> {
            // Reset may change both toggles, so this calls method_41843 instead of relabelling a
            // single button.
            FastTntBfsConfig.reset();
            this.method_41843();
        }).method_46434(left, top + 64, 98, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
                .method_46434(left + 102, top + 64, 98, 20).method_46431());
    }

    private class_2561 enabledText() {
        return class_2561.method_43470("Optimization: " + onOff(FastTntBfsConfig.isEnabled()));
    }

    private class_2561 scopeText() {
        return class_2561.method_43470("Explosion Scope: " + (FastTntBfsConfig.isTntOnly() ? "TNT Only" : "All Explosions"));
    }

    private static String onOff(boolean value) {
        return value ? "ON" : "OFF";
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
        // Offsets from half of field_22790 are -86 for the title, above the first toggle at -54,
        // and +1 for the note, between the second toggle (-30 plus 20) and the bottom row (+10).
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 86, 0xFFFFFF);
        graphics.method_27534(this.field_22793, class_2561.method_43470("All Explosions is experimental and may slightly change blast behavior."), this.field_22789 / 2, this.field_22790 / 2 + 1, 0xA0A0A0);
    }

    @Override
    public void method_25419() {
        // Switches field_22787 back to parent; when field_22787 is null the call does nothing.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }
}
