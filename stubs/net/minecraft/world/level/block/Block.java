// Stand-in for Minecraft's Block with BlockBehaviour's members: the game's defaults; shapes and properties feed no renderer here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.ArrayList;
import java.util.function.ToIntFunction;

public class Block {
    private static final VoxelShape FULL = new VoxelShape(0, 0, 0, 1, 1, 1);
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    /**
     * The properties are dropped, since every Properties setter returns this without storing
     * anything, unlike Minecraft, which keeps them on the block.
     */
    public Block(Properties properties) {
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this, new ArrayList<>());
        m_7926_(builder);
        this.f_49792_ = new StateDefinition<>(this, builder.properties());
        m_49959_(f_49792_.m_61090_());
    }

    /** box, in sixteenths */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    protected final void m_49959_(BlockState state) { this.defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        return InteractionResult.PASS;
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    public VoxelShape m_5939_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) { return FULL; }

    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) { return FULL; }

    public VoxelShape m_5909_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) { return FULL; }

    public float m_7749_(BlockState state, BlockGetter getter, BlockPos pos) { return 0.2F; }

    public boolean m_7420_(BlockState state, BlockGetter getter, BlockPos pos) { return false; }

    public boolean m_6104_(BlockState state, BlockState neighborState, Direction dir) { return false; }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter getter, BlockPos pos);
    }

    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }

        public Properties m_60955_() { return this; }

        public Properties m_60971_(StatePredicate isViewBlocking) { return this; }

        public Properties m_60953_(ToIntFunction<BlockState> lightLevel) { return this; }
    }
}
