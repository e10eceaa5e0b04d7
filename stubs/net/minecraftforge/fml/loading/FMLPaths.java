// Stand-in for Forge's FMLPaths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of("run");

    public Path get() { return gameDir.resolve("config"); }

    /** Driver for the launcher: the game folder. */
    public static void loadAbsolutePaths(Path root) { gameDir = root.toAbsolutePath(); }
}
