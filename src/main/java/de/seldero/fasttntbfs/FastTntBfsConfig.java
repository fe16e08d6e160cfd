/*
 * Keeps two persisted switches, enabled and tntOnly, in one shared instance that is loaded from
 * fast-tnt-bfs.json in the Fabric config directory when the class initialises. Each setter and
 * reset writes the whole instance back at once. Read and write errors are swallowed, so a missing
 * or unreadable file falls back to defaults (both true), which are then saved.
 */
package de.seldero.fasttntbfs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class FastTntBfsConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("fast-tnt-bfs.json");
    /**
     * Declared after GSON and FILE because static initialisers run in textual order and load()
     * uses both.
     */
    private static final FastTntBfsConfig INSTANCE = load();

    private boolean enabled = true;
    private boolean tntOnly = true;

    private FastTntBfsConfig() {
    }

    public static boolean isEnabled() {
        return INSTANCE.enabled;
    }

    public static boolean isTntOnly() {
        return INSTANCE.tntOnly;
    }

    public static void setEnabled(boolean enabled) {
        INSTANCE.enabled = enabled;
        INSTANCE.save();
    }

    public static void setTntOnly(boolean tntOnly) {
        INSTANCE.tntOnly = tntOnly;
        INSTANCE.save();
    }

    public static void reset() {
        INSTANCE.enabled = true;
        INSTANCE.tntOnly = true;
        INSTANCE.save();
    }

    private static FastTntBfsConfig load() {
        try {
            if (Files.isRegularFile(FILE)) {
                FastTntBfsConfig loaded = GSON.fromJson(Files.readString(FILE), FastTntBfsConfig.class);
                // Gson returns null for empty input, so an empty file also ends up with defaults.
                if (loaded != null) {
                    return loaded;
                }
            }
        } catch (Exception ignored) {
        }

        FastTntBfsConfig defaults = new FastTntBfsConfig();
        defaults.save();
        return defaults;
    }

    private void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(this));
        } catch (Exception ignored) {
        }
    }
}
