// Stand-in for Minecraft's SerializationContext.
package net.minecraft.advancements.critereon;

public class SerializationContext {}
