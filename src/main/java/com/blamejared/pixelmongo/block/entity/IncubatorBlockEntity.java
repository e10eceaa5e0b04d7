package com.blamejared.pixelmongo.block.entity;

import com.blamejared.pixelmongo.Constants;
import com.blamejared.pixelmongo.PixelmonGo;
import com.blamejared.pixelmongo.api.PixelmonGoAPI;
import com.blamejared.pixelmongo.api.mock.Egg;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds one egg and walks it on the server: each tick adds a walking step to its distance until
 * the registered egg's distance is reached.
 */
public class IncubatorBlockEntity extends BlockEntity {
    
    /**
     * Blocks added each tick: a player's walking speed, 4.317 blocks a second at 20 ticks a second.
     */
    public static final double DISTANCE_PER_TICK = 4.317 / 20;
    
    private ItemStack eggStack = ItemStack.f_41583_;
    
    public IncubatorBlockEntity(BlockPos pos, BlockState state) {
        super(PixelmonGo.INCUBATOR_BLOCK_ENTITY.get(), pos, state);
    }
    
    public Optional<ItemStack> eggStack() {
        return this.eggStack.m_41619_() ? Optional.empty() : Optional.of(this.eggStack);
    }
    
    public void eggStack(ItemStack stack) {
        this.eggStack = stack;
        this.m_6596_();
    }
    
    /**
     * As for an egg carried by a player, an unregistered key counts as distance -1, so the egg
     * hatches on the first step.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, IncubatorBlockEntity incubator) {
        final CompoundTag tag = incubator.eggStack.m_41783_();
        if(tag == null || tag.m_128471_(Constants.rs("hatching"))) {
            return;
        }
        final double distance = tag.m_128459_(Constants.rs("distance")) + DISTANCE_PER_TICK;
        tag.m_128347_(Constants.rs("distance"), distance);
        if(distance >= PixelmonGoAPI.INSTANCE.getEgg(tag.m_128461_(Constants.rs("key"))).map(Egg::distance).orElse(-1)) {
            tag.m_128379_(Constants.rs("hatching"), true);
        }
        incubator.m_6596_();
    }
    
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.eggStack = ItemStack.m_41712_(tag.m_128469_(Constants.rs("egg")));
    }
    
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_(Constants.rs("egg"), this.eggStack.m_41739_(new CompoundTag()));
    }
}
