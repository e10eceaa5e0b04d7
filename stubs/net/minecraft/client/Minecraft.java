// Stand-in for Minecraft's client: its level and player, set by whoever plays the client.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.client.multiplayer.ClientLevel f_91073_;
    public net.minecraft.client.player.LocalPlayer f_91074_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
