/*
 * Carries a slot index and a tag to the client; serialize writes the index, then the tag, and
 * handle applies the tag to the item in that slot of the client player's inventory.
 */
package com.blamejared.pixelmongo.network;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class MessageEggSync implements IMessage<MessageEggSync> {

    private final int slotId;
    private final CompoundTag tag;

    public MessageEggSync(int slotId, CompoundTag tag) {
        this.slotId = slotId;
        this.tag = tag;
    }

    @Override
    public void serialize(FriendlyByteBuf buf) {
        buf.writeInt(this.slotId);
        buf.m_130079_(this.tag);
    }

    @Override
    public void handle() {
        // requireNonNull throws NullPointerException when f_91074_ is null, instead of failing
        // further down the chain.
        Objects
                .requireNonNull(Minecraft.m_91087_().f_91074_)
                .m_150109_()
                .m_8020_(this.slotId)
                .m_41751_(this.tag);
    }
}
