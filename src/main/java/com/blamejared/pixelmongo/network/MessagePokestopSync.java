/*
 * Carries a block position and a per-UUID integer map to the client. handle looks up the block
 * entity at that position and passes the map to it if it is a PokestopBlockEntity.
 */
package com.blamejared.pixelmongo.network;

import com.blamejared.pixelmongo.block.entity.PokestopBlockEntity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.entity.BlockEntity;

public class MessagePokestopSync implements IMessage<MessagePokestopSync> {

    private final BlockPos position;
    private final Map<UUID, Integer> playerTime;

    public MessagePokestopSync(BlockPos position, Map<UUID, Integer> playerTime) {
        this.position = position;
        this.playerTime = playerTime;
    }

    @Override
    public void serialize(FriendlyByteBuf buf) {
        buf.m_130064_(this.position);
        // The size goes first, then each entry's UUID and value, so the number of pairs is known
        // before they are read.
        buf.writeInt(this.playerTime.size());
        this.playerTime.forEach((key, value) -> {
            buf.m_130077_(key);
            buf.writeInt(value);
        });
    }

    @Override
    public void handle() {
        BlockEntity tile = Minecraft.m_91087_().f_91073_.m_7702_(this.position);
        // Any other block entity, or none at the position, leaves the message without effect.
        if (tile instanceof PokestopBlockEntity pokestop) {
            pokestop.playerTime(this.playerTime);
        }
    }
}
