// Stand-in for Minecraft's BooleanProperty; states start at its first value, true, as in the game.
package net.minecraft.world.level.block.state.properties;

public record BooleanProperty(String name) {
    /** create */
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
}
