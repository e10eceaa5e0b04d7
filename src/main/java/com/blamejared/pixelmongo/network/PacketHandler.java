/*
 * Registers the two sync messages on one channel and queues each received message for the main
 * thread. Client and server accept each other only when both report VERSION "1".
 */
package com.blamejared.pixelmongo.network;

import com.blamejared.pixelmongo.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's channel. Each decoder reads the fields back in the order its message's serialize
 * writes them.
 */
public class PacketHandler {
    private static final String VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(Constants.rl("main"), () -> VERSION, VERSION::equals, VERSION::equals);
    
    public static void init() {
        // Ids follow call order, 0 for MessageEggSync and 1 for MessagePokestopSync, so both sides
        // must register them in this order.
        int id = 0;
        CHANNEL.registerMessage(id++, MessageEggSync.class, MessageEggSync::serialize, buf -> new MessageEggSync(buf.readInt(), buf.m_130260_()), PacketHandler::handle);
        CHANNEL.registerMessage(id++, MessagePokestopSync.class, MessagePokestopSync::serialize, PacketHandler::readPokestopSync, PacketHandler::handle);
    }
    
    private static MessagePokestopSync readPokestopSync(FriendlyByteBuf buf) {
        final BlockPos position = buf.m_130135_();
        final Map<UUID, Integer> playerTime = new HashMap<>();
        // The leading int is the entry count; zero or a negative count gives an empty map.
        for(int i = buf.readInt(); i > 0; i--) {
            playerTime.put(buf.m_130259_(), buf.readInt());
        }
        return new MessagePokestopSync(position, playerTime);
    }
    
    private static void handle(IMessage<?> message, Supplier<NetworkEvent.Context> context) {
        // message::handle is queued for the main thread rather than run on the network thread.
        context.get().enqueueWork(message::handle);
        context.get().setPacketHandled(true);
    }
}
