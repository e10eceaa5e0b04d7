// Stand-in for Minecraft's Level: blocks, block entities and players, and a tick that drives them.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Level implements BlockGetter {
    public final RandomSource f_46441_ = new RandomSource();
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Player> players = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    public MinecraftServer m_7654_() { return null; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** players */
    public List<Player> m_6907_() { return players; }

    /** setBlock: the block entity stays while its block does; an EntityBlock put anew makes its own. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are never read here, so no neighbour updates or client syncs follow, whatever
        // they ask for.
        BlockEntity old = m_8055_(pos).m_60734_() == state.m_60734_() ? blockEntities.get(pos) : null;
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if(old != null) {
            old.m_155250_(state);
            blockEntities.put(pos, old);
        } else if(state.m_60734_() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            blockEntity.m_142339_(this);
            blockEntities.put(pos, blockEntity);
        }
        // Always true here; vanilla gives false when the state is unchanged or the position is
        // outside the world.
        return true;
    }

    /** Driver: one game tick, block entities first, then players. */
    public void tick() {
        // Block entities tick before players here; vanilla's level tick runs entities first and
        // block entities after.
        for(BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            if(blockEntities.get(blockEntity.m_58899_()) == blockEntity) {
                tick(blockEntity);
            }
        }
        new ArrayList<>(players).forEach(Player::m_8119_);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T blockEntity) {
        BlockState state = blockEntity.m_58900_();
        BlockEntityTicker<T> ticker = ((EntityBlock) state.m_60734_()).m_142354_(this, state, (BlockEntityType<T>) blockEntity.m_58903_());
        if(ticker != null) {
            ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
        }
    }
}
