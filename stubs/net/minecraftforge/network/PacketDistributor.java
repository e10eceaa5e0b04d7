// Stand-in for Forge's PacketDistributor; the stand-in has one client, which every target reaches.
package net.minecraftforge.network;

import java.util.function.Supplier;

public class PacketDistributor<T> {
    public static final PacketDistributor<net.minecraft.server.level.ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(); }

    public PacketTarget noArg() { return new PacketTarget(); }

    public static class PacketTarget {}
}
