/*
 * Checks that the mod has started under the test launcher set up by ModTest, with its items,
 * blocks, block entity types, advancement triggers, network messages and config files all in
 * place.
 */
package com.blamejared.pixelmongo;

import com.blamejared.pixelmongo.network.MessageEggSync;
import com.blamejared.pixelmongo.network.MessagePokestopSync;
import com.blamejared.pixelmongo.network.PacketHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest extends ModTest {
    @Test
    void launcherRegistersTheModAndWritesItsConfig() {
        // Egg is only an item, so it appears here but not in the block loop below.
        for(String id : List.of("egg", "incubator", "pokestop")) {
            assertTrue(ForgeRegistries.ITEMS.containsKey(Constants.rl(id)), id);
        }
        for(String id : List.of("incubator", "pokestop")) {
            assertTrue(ForgeRegistries.BLOCKS.containsKey(Constants.rl(id)), id);
            assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.containsKey(Constants.rl(id)), id);
        }
        // Exact set equality, so any extra trigger fails the test, not just a missing one.
        assertEquals(Set.of(Constants.rl("hatch_egg"), Constants.rl("spin_stop")), CriteriaTriggers.CRITERIA.keySet());
        // Also exact: the channel must carry these two message classes and no others.
        assertEquals(Set.of(MessageEggSync.class, MessagePokestopSync.class), PacketHandler.CHANNEL.messages.keySet());
        for(Path file : List.of(Constants.CONFIG_EGGS, Constants.CONFIG_POKEMON_POOLS, Constants.CONFIG_POKESTOP_POOLS, Constants.CONFIG_POKESTOP)) {
            // Each config must have been written under the test's gameDir, not merely exist
            // somewhere else.
            assertTrue(Files.exists(file) && file.startsWith(gameDir), file.toString());
        }
    }
}
