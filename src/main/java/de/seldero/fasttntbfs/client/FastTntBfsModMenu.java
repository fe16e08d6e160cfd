/*
 * Hands Mod Menu a factory that builds the settings screen, with Mod Menu's current screen as its
 * parent.
 */
package de.seldero.fasttntbfs.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class FastTntBfsModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return FastTntBfsScreen::new;
    }
}
