/*
 * Drives a pokestop placed at the same position in a server level and a client level, then checks
 * the loot a nearby player gets, the per-player cooldown map on both sides, the spin counter, the
 * advancement criterion, the chat sent on clicks and the saved data. Only the server level is
 * ticked before most map comparisons, so a match with the client shows the server's state reaching
 * it. The player's position decides the outcome: two blocks away along x spins the stop, while six
 * along z does not.
 */
package com.blamejared.pixelmongo;

import com.blamejared.pixelmongo.block.entity.PokestopBlockEntity;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PokestopTest extends ModTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final BlockState STATE = PixelmonGo.POKESTOP.get().m_49966_();
    
    /**
     * Called once for each level, so the server and the client each own a block entity at POS; the
     * cast assumes the block placed there holds a PokestopBlockEntity.
     */
    private PokestopBlockEntity place(Level level) {
        STATE.m_60734_().m_6402_(level, POS, STATE, player, null);
        level.m_7731_(POS, STATE, 3);
        return (PokestopBlockEntity) level.m_7702_(POS);
    }
    
    private InteractionResult click(Level level) {
        // The player matches the level clicked, clientPlayer for the client level and player for
        // the server, so each side's handler sees its own copy.
        return STATE.m_60734_().m_6227_(STATE, level, POS, level.f_46443_ ? clientPlayer : player, InteractionHand.MAIN_HAND, null);
    }
    
    private long stacks() {
        // Counts occupied slots 0 to 35, not items, so the result is a number of stacks and the
        // offhand slot is left out.
        return IntStream.range(0, 36).filter(slot -> !player.m_150109_().m_8020_(slot).m_41619_()).count();
    }
    
    @Test
    void spinGivesLootStartsTheCooldownAndReachesTheClient() {
        // Listens for spins, so the later assertion shows that a single spin meets the amount 1
        // condition and grants the criterion.
        player.m_8960_().addCriterion("spin", JsonParser.parseString("{\"trigger\": \"pixelmongo:spin_stop\", \"conditions\": {\"amount\": 1}}").getAsJsonObject());
        PokestopBlockEntity server = place(level), client = place(clientLevel);
        player.m_6034_(2, 64, 0);
        // Only the server ticks here, yet the client's map must already match below, so the spin's
        // state reaches the client without the client ticking.
        level.tick();
        long stacks = stacks();
        assertTrue(stacks >= 3 && stacks <= 5, stacks + " stacks");
        // Right after the spin, the map holds just this player's UUID, set to the full COOLDOWN.
        assertEquals(Map.of(player.m_20148_(), PokestopBlockEntity.COOLDOWN), server.playerTime());
        assertEquals(server.playerTime(), client.playerTime());
        assertEquals(1, player.getPersistentData().m_128469_("PlayerPersisted").m_128451_(Constants.rs("spun")));
        assertTrue(player.m_8960_().granted.contains("spin"));
        
        // A second tick must give no new loot while the cooldown runs, and must take exactly one
        // tick off it, with the client still in step.
        level.tick();
        clientLevel.tick();
        assertEquals(stacks, stacks());
        assertEquals(PokestopBlockEntity.COOLDOWN - 1, server.playerTime().get(player.m_20148_()));
        assertEquals(server.playerTime(), client.playerTime());
    }
    
    @Test
    void fullInventoryDropsAndCooldownIsShownSavedAndEnds() {
        PokestopBlockEntity server = place(level), client = place(clientLevel);
        // Each add takes the first empty slot of 0 to 35, so 36 stacks fill the main inventory and
        // no loot can fit.
        IntStream.range(0, 36).forEach(slot -> player.m_36356_(new ItemStack(Items.f_42410_)));
        player.m_6034_(2, 64, 0);
        level.tick();
        level.tick();
        // Loot that cannot fit lands in the player's dropped list, at least three stacks, as in a
        // normal spin.
        assertTrue(player.dropped.size() >= 3, "a full inventory drops the loot");
        // A server click during the cooldown still succeeds and reports the whole seconds left,
        // which is 299 after these two ticks.
        assertEquals(InteractionResult.SUCCESS, click(level));
        assertEquals("Pokestop on cooldown! Can only be used in: 299 seconds!", lastChat());
        assertEquals(InteractionResult.CONSUME, click(clientLevel));
        // A fresh block entity loaded from the server's saved tag must hold the same map, so
        // cooldowns outlive a reload.
        PokestopBlockEntity loaded = new PokestopBlockEntity(POS, STATE);
        loaded.m_142466_(server.m_187482_());
        assertEquals(server.playerTime(), loaded.playerTime());
        
        // Out of range, so the cooldown can run out without a new spin starting it again.
        player.m_6034_(100, 64, 0);
        for(int tick = 0; tick < PokestopBlockEntity.COOLDOWN; tick++) {
            level.tick();
        }
        // The client map empties although only the server ticked, so the expiry is synced as well.
        assertTrue(server.playerTime().isEmpty() && client.playerTime().isEmpty());
        // With no cooldown left, this click sends no message, so chat keeps only the earlier
        // cooldown notice.
        click(level);
        assertEquals(1, player.chat.size());
    }
    
    @Test
    void playerOutOfRangeGetsNothing() {
        PokestopBlockEntity server = place(level);
        // Six blocks off along z, which must give neither loot nor a cooldown entry.
        player.m_6034_(0.5, 64.5, 6);
        level.tick();
        assertEquals(0, stacks());
        assertTrue(server.playerTime().isEmpty());
    }
}
