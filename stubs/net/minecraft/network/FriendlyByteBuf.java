// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf that writes the game's types (tags by Java serialization).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

public record FriendlyByteBuf(ByteBuf source) {
    public void writeInt(int value) { source.writeInt(value); }

    public int readInt() { return source.readInt(); }

    public void m_130064_(BlockPos pos) { source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_()); }

    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }

    public void m_130077_(UUID uuid) { source.writeLong(uuid.getMostSignificantBits()).writeLong(uuid.getLeastSignificantBits()); }

    public UUID m_130259_() { return new UUID(source.readLong(), source.readLong()); }

    /** writeNbt, a null tag included */
    public void m_130079_(CompoundTag tag) {
        try(ObjectOutputStream out = new ObjectOutputStream(new ByteBufOutputStream(source))) {
            out.writeObject(tag);
        } catch(IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** readNbt */
    public CompoundTag m_130260_() {
        // No read size cap, unlike the game's readNbt.
        try(ObjectInputStream in = new ObjectInputStream(new ByteBufInputStream(source))) {
            return (CompoundTag) in.readObject();
        } catch(IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
