package com.blamejared.pixelmongo.api.mock;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Pokestop loot: count of the item with this id, with the SNBT tag nbt when it is not null, drawn
 * by weight. Equal entries are equal, so they collapse in a Set.
 */
public record WeightedItemStackEntry(String item, int count, String nbt, int weight) {
    
    /**
     * Builds a new stack on each call. An unknown item id gives air, and a bad tag throws.
     */
    public Resolved resolve() {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(this.item())), this.count());
        if(this.nbt() != null) {
            try {
                stack.m_41751_(TagParser.m_129359_(this.nbt()));
            } catch(CommandSyntaxException e) {
                throw new IllegalArgumentException("Invalid nbt for " + this, e);
            }
        }
        return new Resolved(stack, this.weight());
    }
    
    public record Resolved(ItemStack stack, int weight) {}
}
