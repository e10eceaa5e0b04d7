/*
 * Block backed by a PokestopBlockEntity. When placed on a server level it stamps one of four
 * structure templates at its position. When used on the server it tells the player their remaining
 * cooldown, read from the block entity's map of per-player times. On the client, ticking goes to
 * PokestopBlockEntity.clientTick, and on the server it goes to serverTick.
 */
package com.blamejared.pixelmongo.block;

import com.blamejared.pixelmongo.Constants;
import com.blamejared.pixelmongo.block.entity.PokestopBlockEntity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.phys.BlockHitResult;

public class PokestopBlock extends Block implements EntityBlock {
    
    public PokestopBlock() {
        super(Properties.m_284310_()
                .m_60953_(state -> 15)
                .m_60913_(-1, 3600000));
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        final BlockEntity blockEntity = level.m_7702_(pos);
        // With no pokestop block entity at pos the use fails and nothing is sent.
        if(!(blockEntity instanceof PokestopBlockEntity tile)) {
            return InteractionResult.FAIL;
        }
        
        // The client returns early, so only the server reads the cooldown map and sends the
        // message.
        if(level.f_46443_) {
            return InteractionResult.CONSUME;
        }
        
        final UUID uuid = player.m_20148_();
        // Only players that have an entry get a message; without one, the use still succeeds
        // silently.
        if(tile.playerTime().containsKey(uuid)) {
            // The stored value is divided by 20 with integer division, so 59 is shown as 2
            // seconds.
            player.m_213846_(Component.m_237113_("Pokestop on cooldown! Can only be used in: " + tile.playerTime().getOrDefault(uuid, 0) / 20 + " seconds!"));
        }
        
        return InteractionResult.SUCCESS;
    }
    
    @Override
    public void m_6402_(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Runs the base placement handling first, then adds the structure.
        super.m_6402_(world, pos, state, placer, stack);
        
        if(world instanceof ServerLevel serverLevel) {
            // Places one of the four pokestop structure variants at random
            final int index = world.f_46441_.m_188503_(4) + 1;
            // A template that isn't found is skipped through ifPresent. Placement uses pos for
            // both positions with default settings.
            serverLevel.m_215082_()
                    .m_230407_(Constants.rl("pokestop_" + index))
                    .ifPresent(structureTemplate -> structureTemplate.m_230328_(serverLevel, pos, pos, new StructurePlaceSettings(), serverLevel.f_46441_, 2));
        }
    }
    
    @org.jetbrains.annotations.Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ?
                (tickLevel, tickPos, tickState, tickEntity) -> PokestopBlockEntity.clientTick((PokestopBlockEntity) tickEntity) :
                (tickLevel, tickPos, tickState, tickEntity) -> PokestopBlockEntity.serverTick(tickLevel, tickPos, tickState, (PokestopBlockEntity) tickEntity);
    }
    
    @org.jetbrains.annotations.Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new PokestopBlockEntity(pos, state);
    }
}
