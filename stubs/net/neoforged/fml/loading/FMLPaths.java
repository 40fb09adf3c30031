// Stand-in for NeoForge's FMLPaths: config/ in the game folder that the gameDir property names.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        Path dir = Path.of(System.getProperty("gameDir", "run"), "config");
        dir.toFile().mkdirs();
        return dir;
    }
}
