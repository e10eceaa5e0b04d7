/*
 * Drives the egg item from a player's hand. Walking adds distance until the egg is hatching and
 * the client copy matches. Using a hatching egg gives a Pokemon, runs pool commands and counts
 * toward the hatch criterion. Bad pools, species or keys fail or fall back without using up the
 * egg.
 */
package com.blamejared.pixelmongo;

import com.blamejared.pixelmongo.api.PixelmonGoAPI;
import com.blamejared.pixelmongo.api.mock.Egg;
import com.blamejared.pixelmongo.api.mock.PokemonEntry;
import com.blamejared.pixelmongo.api.mock.PokemonPool;
import com.blamejared.pixelmongo.item.EggItem;
import com.google.gson.JsonParser;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.storage.StorageProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EggTest extends ModTest {
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    
    /**
     * Builds a registered egg's stack, forces its hatching flag and sets it in HAND; the same
     * stack is returned, so later checks see every change made to it.
     */
    private ItemStack hold(String egg, boolean hatching) {
        ItemStack stack = EggItem.makeStack(PixelmonGoAPI.INSTANCE.getEgg(egg).orElseThrow());
        stack.m_41783_().m_128379_(Constants.rs("hatching"), hatching);
        player.m_21008_(HAND, stack);
        return stack;
    }
    
    private InteractionResult use(ItemStack stack) {
        return stack.m_41720_().m_7203_(level, player, HAND).result();
    }
    
    /**
     * Each call is one move followed by one level tick.
     */
    private void walkTo(double x) {
        player.m_6034_(x, 64, 0);
        level.tick();
    }
    
    @Test
    void walkingHatchesTheEggAndSyncsTheClient() {
        ItemStack egg = hold("Fire egg", false);
        clientPlayer.m_21008_(HAND, egg.m_41777_());
        walkTo(0);
        walkTo(1000);
        // The 1000-block jump is expected to count as 50, not 1000.
        assertEquals(50, egg.m_41783_().m_128459_(Constants.rs("distance")));
        for(int x = 1001; x < 1150; x++) {
            walkTo(x);
        }
        // 149 one-block moves bring it to 199, one short of the Fire egg's 200, so neither copy is
        // hatching yet.
        assertFalse(EggItem.isHatching(egg) || EggItem.isHatching(clientPlayer.m_21120_(HAND)));
        walkTo(1150);
        assertTrue(EggItem.isHatching(egg));
        // After the last step reaches 200, the client copy's tag must equal the server's, hatching
        // flag and distance included.
        assertEquals(egg.m_41783_(), clientPlayer.m_21120_(HAND).m_41783_());
        
        List<Component> tooltip = new ArrayList<>();
        egg.m_41720_().m_7373_(egg, level, tooltip, TooltipFlag.NORMAL);
        // The walked distance with one decimal, over the egg's distance.
        assertEquals("200.0m/200m", tooltip.get(0).getString());
        assertEquals("Fire egg", egg.m_41720_().m_7626_(egg).getString());
    }
    
    @Test
    void hatchingGivesPokemonRunsCommandsAndCountsTowardsTheCriterion() {
        // A criterion that needs two hatches, so the first egg must not grant it and the second
        // must.
        player.m_8960_().addCriterion("two", JsonParser.parseString("{\"trigger\": \"pixelmongo:hatch_egg\", \"conditions\": {\"amount\": 2}}").getAsJsonObject());
        ItemStack fire = hold("Fire egg", true);
        // A hatching egg is used up: the result is CONSUME and the stack is emptied.
        assertEquals(InteractionResult.CONSUME, use(fire));
        assertTrue(fire.m_41619_());
        List<Pokemon> team = StorageProxy.getPartyNow(player).getTeam();
        assertEquals("Vulpix", team.get(0).getDisplayName());
        assertTrue(player.chat.get(0).getString().startsWith("You just hatched a level "));
        Commands commands = level.m_7654_().m_129892_();
        // Either command is accepted, and the first command run must have the player as its source
        // entity.
        assertTrue(commands.performed.contains("effect give @p minecraft:haste") || commands.performed.contains("give @p minecraft:diamond"));
        assertSame(player, commands.sources.get(0).entity());
        assertFalse(player.m_8960_().granted.contains("two"));
        
        use(hold("Water egg", true));
        assertEquals("hisuian", team.get(1).getForm());
        assertEquals(5, team.get(1).getPokemonLevel());
        // The hatch count is kept in the player's PlayerPersisted tag; two eggs give 2, which
        // meets the criterion's amount of 2.
        assertEquals(2, player.getPersistentData().m_128469_("PlayerPersisted").m_128451_(Constants.rs("hatched")));
        assertTrue(player.m_8960_().granted.contains("two"));
        
        PixelmonGoAPI.INSTANCE.registerPokemonPool(new PokemonPool("seven", Set.of(new PokemonEntry("vulpix", 7, 7, false, null)), Set.of()));
        PixelmonGoAPI.INSTANCE.registerEgg(new Egg("Seven egg", 1, Set.of("seven"), 0));
        use(hold("Seven egg", true));
        // An entry with min 7, max 7 and exactLevel false still goes through the ranged roll,
        // which can only give 7 if max is included.
        assertEquals(7, team.get(2).getPokemonLevel(), "a ranged roll reaches max");
    }
    
    @Test
    void badPoolsAndSpeciesAreReportedAndNamesFallBack() {
        PixelmonGoAPI api = PixelmonGoAPI.INSTANCE;
        api.registerPokemonPool(new PokemonPool("empty", Set.of(), Set.of()));
        api.registerPokemonPool(new PokemonPool("missing", Set.of(new PokemonEntry("missingno", 1, 2, false, null)), Set.of()));
        api.registerEgg(new Egg("Lost egg", 1, Set.of("nowhere"), 0));
        api.registerEgg(new Egg("Empty egg", 1, Set.of("empty"), 0));
        api.registerEgg(new Egg("Missing egg", 1, Set.of("missing"), 0));
        
        ItemStack lost = hold("Lost egg", true);
        assertEquals(InteractionResult.PASS, use(lost));
        // An egg whose only pool is unregistered is refused with this message.
        assertEquals("Egg('Lost egg') has an invalid pool(s)! Pools: 'nowhere'", lastChat());
        ItemStack empty = hold("Empty egg", true);
        assertEquals(InteractionResult.PASS, use(empty));
        assertEquals("Pool('empty') has no Pokemon or Commands!", lastChat());
        // Both refused eggs stay at count 1.
        assertEquals(2, lost.m_41613_() + empty.m_41613_(), "neither is consumed");
        // An unknown species throws instead of being reported in chat.
        assertThrows(IllegalArgumentException.class, () -> use(hold("Missing egg", true)));
        
        lost.m_41783_().m_128359_(Constants.rs("key"), "Unregistered egg");
        // A key with no registered egg names the stack Unknown Egg, and a stack with no tag at all
        // is named Invalid Egg!.
        assertEquals("Unknown Egg", lost.m_41720_().m_7626_(lost).getString());
        assertEquals("Invalid Egg!", lost.m_41720_().m_7626_(new ItemStack(lost.m_41720_())).getString());
    }
}
