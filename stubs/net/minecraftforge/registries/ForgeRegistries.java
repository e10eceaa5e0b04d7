// Stand-in for Forge's ForgeRegistries, with the vanilla air, apple and diamond.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Blocks.f_50016_);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Items.f_41852_);
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>(null);

    static {
        BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        ITEMS.register(new ResourceLocation("air"), Items.f_41852_);
        ITEMS.register(new ResourceLocation("apple"), Items.f_42410_);
        ITEMS.register(new ResourceLocation("diamond"), Items.f_42415_);
    }
}
