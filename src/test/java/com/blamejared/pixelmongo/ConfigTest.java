/*
 * Runs against the defaults a fresh start writes. It checks the default eggs, pools and pokestop
 * settings, and how pokestop loot turns into stacks and in what order. It also checks that
 * registering an egg under an existing name replaces it, and that both criteria keep their amount
 * through a JSON round trip.
 */
package com.blamejared.pixelmongo;

import com.blamejared.pixelmongo.advancement.trigger.HatchEggTrigger;
import com.blamejared.pixelmongo.advancement.trigger.SpinStopTrigger;
import com.blamejared.pixelmongo.api.PixelmonGoAPI;
import com.blamejared.pixelmongo.api.mock.Egg;
import com.blamejared.pixelmongo.api.mock.PokestopPool;
import com.blamejared.pixelmongo.api.mock.WeightedItemStackEntry;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ConfigTest extends ModTest {
    private static final PixelmonGoAPI API = PixelmonGoAPI.INSTANCE;
    
    /**
     * Renders a loot stack as its id, count, the egg key from its tag when it has a tag, and
     * weight, for example pixelmongo:egg x1 Fire egg w20.
     */
    private static String describe(WeightedItemStackEntry.Resolved resolved) {
        ItemStack stack = resolved.stack();
        String tag = stack.m_41782_() ? " " + stack.m_41783_().m_128461_(Constants.rs("key")) : "";
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_() + tag + " w" + resolved.weight();
    }
    
    @Test
    void defaultsAreWrittenAndLoaded() throws Exception {
        assertEquals(Set.of("Water egg", "Fire egg"), API.getEggs().keySet());
        assertEquals(Set.of("fire", "water", "grass"), API.getPokemonPools().keySet());
        // Four loot entries: apples, a diamond, and one egg for each default egg type.
        assertEquals(4, API.getPokestopPool().size());
        assertEquals("Pokestop{disablePokestopSpawn=false, minItems=3, maxItems=5}", API.pokestop().toString());
        // shinyChance must be written out even for entries that the short PokemonEntry constructor
        // fills with DEFAULT_SHINY_CHANCE.
        assertTrue(Files.readString(Constants.CONFIG_POKEMON_POOLS).contains("\"shinyChance\""));
    }
    
    @Test
    void lootResolvesInOrderAndEggsAreReplacedByName() {
        List<String> expected = List.of("minecraft:apple x5 w10", "minecraft:diamond x1 w2", "pixelmongo:egg x1 Water egg w20", "pixelmongo:egg x1 Fire egg w20");
        // The weighted list and PokestopPool.resolveItems must give the same entries in the same
        // order, with the egg entries turned into egg stacks keyed by egg name.
        assertEquals(expected, API.getWeightedPokestopPool().m_146338_().stream().map(SimpleWeightedRandomList.Wrapper::data).map(ConfigTest::describe).toList());
        assertEquals(expected, new PokestopPool("all", API.getPokestopPool()).resolveItems().stream().map(ConfigTest::describe).toList());
        // The SNBT {broken cannot be parsed, so resolve wraps the parse error in an
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new WeightedItemStackEntry("minecraft:apple", 1, "{broken", 1).resolve());
        
        API.registerEgg(new Egg("Fire egg", 7, Set.of("fire"), 0));
        assertEquals(7, API.getEgg("Fire egg").orElseThrow().distance());
        // The name is the same, so the new Fire egg replaces the default one: distance 7, and
        // still two eggs.
        assertEquals(2, API.getEggs().size());
    }
    
    @Test
    void criteriaReadAndWriteTheirAmount() {
        JsonObject conditions = JsonParser.parseString("{\"amount\": 3}").getAsJsonObject();
        for(CriterionTrigger<?> trigger : List.of(HatchEggTrigger.INSTANCE, SpinStopTrigger.INSTANCE)) {
            AbstractCriterionTriggerInstance instance = (AbstractCriterionTriggerInstance) trigger.m_5868_(conditions, new DeserializationContext());
            assertEquals(conditions, instance.m_7683_(new SerializationContext()));
            // Conditions with no amount field fail to read, with a NullPointerException.
            assertThrows(NullPointerException.class, () -> trigger.m_5868_(new JsonObject(), new DeserializationContext()));
        }
    }
}
