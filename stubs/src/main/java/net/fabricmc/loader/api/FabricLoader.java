// Stand-in for Fabric Loader's FabricLoader; the stand-in launch sets gameDir.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    public static Path gameDir = Path.of("");

    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}
