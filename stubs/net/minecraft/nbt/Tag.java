// Stand-in for Minecraft's NBT Tag.
package net.minecraft.nbt;

public interface Tag extends java.io.Serializable {
    /** copy */
    Tag m_6426_();
}
