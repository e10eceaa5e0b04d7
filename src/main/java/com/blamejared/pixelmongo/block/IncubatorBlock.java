/*
 * Block that holds a single egg in its IncubatorBlockEntity and uses the ACTIVE state flag to
 * record whether an egg is inside. Using the block while it is inactive and holding an EggItem
 * stores a copy of the held stack, takes one from the hand and sets ACTIVE. Using it while active
 * either gives back a hatching egg and replaces the incubator's block state, or shows the stored
 * distance against the registered egg's target. On the server the ticker hands each tick to
 * IncubatorBlockEntity.serverTick.
 */
package com.blamejared.pixelmongo.block;

import com.blamejared.pixelmongo.Constants;
import com.blamejared.pixelmongo.api.PixelmonGoAPI;
import com.blamejared.pixelmongo.api.mock.Egg;
import com.blamejared.pixelmongo.block.entity.IncubatorBlockEntity;
import com.blamejared.pixelmongo.item.EggItem;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class IncubatorBlock extends Block implements EntityBlock {
    
    /**
     * Measured in sixteenths of a block: the shape spans 2 to 14 on x and z and 0 to 14 in height.
     * Both shape overrides below return it.
     */
    protected static final VoxelShape COLLISION_SHAPE = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 14.0D, 14.0D);
    
    
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");
    
    public IncubatorBlock() {
        // The predicate passed last returns false for every state and position.
        super(Properties.m_284310_()
                .m_60913_(-1, 3600000)
                .m_60955_()
                .m_60913_(1.5F, 6)
                .m_60971_((state, getter, pos) -> false));
        // The default state has ACTIVE false, the same value that placement sets.
        m_49959_(this.f_49792_.m_61090_()
                .m_61124_(ACTIVE, false));
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        final ItemStack stack = player.m_21120_(hand);
        final BlockEntity blockEntity = level.m_7702_(pos);
        // With no incubator block entity at pos the use fails and nothing changes.
        if(!(blockEntity instanceof IncubatorBlockEntity incubator)) {
            return InteractionResult.FAIL;
        }
        
        // ACTIVE picks the branch: true means an egg was stored, false means the incubator can
        // take one.
        final boolean active = state.m_61143_(ACTIVE);
        
        if(active) {
            // When no egg is stored, this branch does nothing and the method still returns
            // SUCCESS.
            final Optional<ItemStack> itemStack = incubator.eggStack();
            itemStack.ifPresent(egg -> {
                if(EggItem.isHatching(egg)) {
                    // Copies the stack before handing it out, so the player's stack is separate
                    // from the one the block entity clears next.
                    egg = egg.m_41777_();
                    // An empty hand takes the egg directly. Otherwise the egg goes into the
                    // inventory, or is dropped when the inventory can't hold it.
                    if(stack.m_41619_()) {
                        player.m_21008_(hand, egg);
                    } else if(!player.m_36356_(egg)) {
                        player.m_36176_(egg, false);
                    }
                    // Clears the stored egg first, then replaces the block state. Flag 3 notifies
                    // neighbours and sends the change to clients.
                    incubator.eggStack(ItemStack.f_41583_);
                    level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                } else {
                    // An egg without a tag has no key or distance, so no progress message is
                    // shown.
                    final CompoundTag tag = egg.m_41783_();
                    if(tag != null) {
                        final Optional<Egg> foundEgg = PixelmonGoAPI.INSTANCE.getEgg(tag.m_128461_(Constants.rs("key")));
                        // The distance is truncated to two decimals, not rounded. Example: 12.3456
                        // becomes floor(1234.56)/100 = 12.34, shown as "12.34m/" followed by the
                        // registered distance and "m". Nothing is shown when the key matches no
                        // registered egg.
                        foundEgg.ifPresent((registered) -> player.m_5661_(Component.m_237113_(Math.floor(tag.m_128459_(Constants.rs("distance")) * 100) / 100d + "m/" + registered.distance() + "m"), true));
                    }
                }
            });
        } else {
            // Only an EggItem stack can be put in; any other item, including an empty hand, fails.
            if(!(stack.m_41720_() instanceof EggItem)) {
                return InteractionResult.FAIL;
            }
            
            // A copy is stored before the shrink below, so shrinking the player's stack leaves the
            // stored stack untouched.
            incubator.eggStack(stack.m_41777_());
            stack.m_41774_(1);
            // Setting ACTIVE sends the next use into the take-out or progress branch.
            level.m_7731_(pos, state.m_61124_(ACTIVE, true), 3);
        }
        return InteractionResult.SUCCESS;
    }
    
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return COLLISION_SHAPE;
    }
    
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return COLLISION_SHAPE;
    }
    
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_()
                .m_61124_(ACTIVE, false);
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(ACTIVE);
    }
    
    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }
    
    @Override
    public float m_7749_(BlockState state, BlockGetter getter, BlockPos pos) {
        return 1.0F;
    }
    
    @Override
    public boolean m_7420_(BlockState state, BlockGetter getter, BlockPos pos) {
        return true;
    }
    
    @Override
    public boolean m_6104_(BlockState state, BlockState neighborState, Direction dir) {
        // Returns true when the neighbour is also this block; otherwise it defers to Block.
        return neighborState.m_60713_(this) || super.m_6104_(state, neighborState, dir);
    }
    
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // On the client no ticker is returned, so the block entity advances only on the server.
        return level.f_46443_ ?
                null :
                (tickLevel, tickPos, tickState, tickEntity) -> IncubatorBlockEntity.serverTick(tickLevel, tickPos, tickState, (IncubatorBlockEntity) tickEntity);
    }
    
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new IncubatorBlockEntity(pos, state);
    }
}
