package com.blamejared.pixelmongo.block.entity;

import com.blamejared.pixelmongo.Constants;
import com.blamejared.pixelmongo.PixelmonGo;
import com.blamejared.pixelmongo.advancement.trigger.SpinStopTrigger;
import com.blamejared.pixelmongo.api.PixelmonGoAPI;
import com.blamejared.pixelmongo.api.mock.Pokestop;
import com.blamejared.pixelmongo.api.mock.WeightedItemStackEntry;
import com.blamejared.pixelmongo.network.MessagePokestopSync;
import com.blamejared.pixelmongo.network.PacketHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.PacketDistributor;

/**
 * Spins for every server player who comes within RADIUS blocks and is not on cooldown, then keeps
 * that player's cooldown in ticks. The client keeps a synced copy and counts it down too.
 */
public class PokestopBlockEntity extends BlockEntity {
    
    public static final double RADIUS = 5;
    /**
     * Five minutes at 20 ticks a second.
     */
    public static final int COOLDOWN = 5 * 60 * 20;
    
    private Map<UUID, Integer> playerTime = new HashMap<>();
    
    public PokestopBlockEntity(BlockPos pos, BlockState state) {
        super(PixelmonGo.POKESTOP_BLOCK_ENTITY.get(), pos, state);
    }
    
    public Map<UUID, Integer> playerTime() {
        return this.playerTime;
    }
    
    public void playerTime(Map<UUID, Integer> playerTime) {
        this.playerTime = playerTime;
    }
    
    /**
     * The clients are sent the cooldowns whenever a player is added or removed, and count them
     * down on their own in between.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, PokestopBlockEntity pokestop) {
        boolean changed = countDown(pokestop.playerTime);
        for(Player player : level.m_6907_()) {
            if(player instanceof ServerPlayer serverPlayer && !pokestop.playerTime.containsKey(player.m_20148_()) && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= RADIUS * RADIUS) {
                spin(level, serverPlayer);
                pokestop.playerTime.put(player.m_20148_(), COOLDOWN);
                changed = true;
            }
        }
        if(changed) {
            pokestop.m_6596_();
            PacketHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), new MessagePokestopSync(pos, new HashMap<>(pokestop.playerTime)));
        }
    }
    
    public static void clientTick(PokestopBlockEntity pokestop) {
        countDown(pokestop.playerTime);
    }
    
    /**
     * Takes a tick off every cooldown and drops the finished ones; true when one was dropped.
     */
    private static boolean countDown(Map<UUID, Integer> playerTime) {
        playerTime.replaceAll((uuid, ticks) -> ticks - 1);
        return playerTime.values().removeIf(ticks -> ticks <= 0);
    }
    
    /**
     * Gives minItems to maxItems draws of the pokestop loot, dropping what the inventory can't
     * hold, then counts the spin like a hatch and fires the spin_stop criterion.
     */
    private static void spin(Level level, ServerPlayer player) {
        final Pokestop settings = PixelmonGoAPI.INSTANCE.pokestop();
        final SimpleWeightedRandomList<WeightedItemStackEntry.Resolved> loot = PixelmonGoAPI.INSTANCE.getWeightedPokestopPool();
        final int items = settings.minItems() + (settings.maxItems() > settings.minItems() ? level.f_46441_.m_188503_(settings.maxItems() - settings.minItems() + 1) : 0);
        for(int i = 0; i < items; i++) {
            loot.m_216820_(level.f_46441_).ifPresent(resolved -> {
                final ItemStack stack = resolved.stack().m_41777_();
                if(!player.m_36356_(stack)) {
                    player.m_36176_(stack, false);
                }
            });
        }
        
        CompoundTag compound = player.getPersistentData().m_128469_("PlayerPersisted");
        int spunAmount = compound.m_128451_(Constants.rs("spun")) + 1;
        compound.m_128405_(Constants.rs("spun"), spunAmount);
        player.getPersistentData().m_128365_("PlayerPersisted", compound);
        SpinStopTrigger.INSTANCE.trigger(player, spunAmount);
    }
    
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        final CompoundTag saved = tag.m_128469_(Constants.rs("playerTime"));
        this.playerTime = new HashMap<>();
        saved.m_128431_().forEach(uuid -> this.playerTime.put(UUID.fromString(uuid), saved.m_128451_(uuid)));
    }
    
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        final CompoundTag saved = new CompoundTag();
        this.playerTime.forEach((uuid, ticks) -> saved.m_128405_(uuid.toString(), ticks));
        tag.m_128365_(Constants.rs("playerTime"), saved);
    }
}
