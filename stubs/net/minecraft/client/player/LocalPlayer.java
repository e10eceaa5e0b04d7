// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    /**
     * Takes only the level, unlike vanilla.
     */
    public LocalPlayer(net.minecraft.client.multiplayer.ClientLevel level) {
        super(level);
    }
}
