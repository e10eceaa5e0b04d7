/*
 * Sets the mod up when Forge constructs it. Three deferred registers collect the blocks, items and
 * block entity types and are attached to the mod event bus in the constructor. A common-setup
 * listener then hands the two trigger instances to CriteriaTriggers and starts the network channel
 * and the config. The RegistryObject fields are only filled once Forge fires its registry events,
 * so their get() works only after that.
 */
package com.blamejared.pixelmongo;

import com.blamejared.pixelmongo.advancement.trigger.HatchEggTrigger;
import com.blamejared.pixelmongo.advancement.trigger.SpinStopTrigger;
import com.blamejared.pixelmongo.block.IncubatorBlock;
import com.blamejared.pixelmongo.block.PokestopBlock;
import com.blamejared.pixelmongo.block.entity.IncubatorBlockEntity;
import com.blamejared.pixelmongo.block.entity.PokestopBlockEntity;
import com.blamejared.pixelmongo.config.Config;
import com.blamejared.pixelmongo.item.EggItem;
import com.blamejared.pixelmongo.network.PacketHandler;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the egg, the incubator and pokestop blocks with their items and block entities, then
 * the criteria, the network messages and the config on common setup.
 */
@Mod(Constants.MOD_ID)
public class PixelmonGo {
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, Constants.MOD_ID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Constants.MOD_ID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, Constants.MOD_ID);
    
    public static final RegistryObject<Item> EGG = ITEMS.register("egg", EggItem::new);
    public static final RegistryObject<Block> INCUBATOR = BLOCKS.register("incubator", IncubatorBlock::new);
    public static final RegistryObject<Block> POKESTOP = BLOCKS.register("pokestop", PokestopBlock::new);
    /**
     * The BlockItem is built inside the supplier because INCUBATOR.get() only works once the block
     * registry has been filled, which Forge does before items.
     */
    public static final RegistryObject<Item> INCUBATOR_ITEM = ITEMS.register("incubator", () -> new BlockItem(INCUBATOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> POKESTOP_ITEM = ITEMS.register("pokestop", () -> new BlockItem(POKESTOP.get(), new Item.Properties()));
    /**
     * This supplier also calls INCUBATOR.get(), so it must stay lazy too; the block entity
     * constructors call get() on these two fields.
     */
    public static final RegistryObject<BlockEntityType<IncubatorBlockEntity>> INCUBATOR_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("incubator", () -> BlockEntityType.Builder.m_155273_(IncubatorBlockEntity::new, INCUBATOR.get())
            .m_58966_(null));
    public static final RegistryObject<BlockEntityType<PokestopBlockEntity>> POKESTOP_BLOCK_ENTITY = BLOCK_ENTITY_TYPES.register("pokestop", () -> BlockEntityType.Builder.m_155273_(PokestopBlockEntity::new, POKESTOP.get())
            .m_58966_(null));
    
    public PixelmonGo() {
        final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Without these three calls nothing is registered, and every RegistryObject.get() above
        // fails.
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        BLOCK_ENTITY_TYPES.register(modBus);
        // setup runs once on common setup, which comes after registration.
        modBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::setup);
    }
    
    private void setup(FMLCommonSetupEvent event) {
        CriteriaTriggers.m_10595_(HatchEggTrigger.INSTANCE);
        CriteriaTriggers.m_10595_(SpinStopTrigger.INSTANCE);
        // The channel numbers its messages in call order, so both sides must run this same code.
        PacketHandler.init();
        // Per the config tests, this creates missing files, keeps the user's existing ones, and
        // throws NullPointerException when eggs.json is empty.
        Config.init();
    }
}
