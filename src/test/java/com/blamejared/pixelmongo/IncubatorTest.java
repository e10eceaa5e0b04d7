/*
 * Exercises the incubator through right clicks on one placed block. An egg goes in and sets
 * ACTIVE. An empty hand shows progress or takes back a hatching egg, and anything else is refused.
 */
package com.blamejared.pixelmongo;

import com.blamejared.pixelmongo.api.PixelmonGoAPI;
import com.blamejared.pixelmongo.block.IncubatorBlock;
import com.blamejared.pixelmongo.block.entity.IncubatorBlockEntity;
import com.blamejared.pixelmongo.item.EggItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class IncubatorTest extends ModTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    
    private InteractionResult click(ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // Clicks the block at POS with the held stack in the main hand, passing null as the hit
        // result.
        return level.m_8055_(POS).m_60734_().m_6227_(level.m_8055_(POS), level, POS, player, InteractionHand.MAIN_HAND, null);
    }
    
    private IncubatorBlockEntity placeIncubator() {
        level.m_7731_(POS, PixelmonGo.INCUBATOR.get().m_49966_(), 3);
        return (IncubatorBlockEntity) level.m_7702_(POS);
    }
    
    @Test
    void incubatesAnEggShowsProgressAndHandsItBack() {
        IncubatorBlockEntity incubator = placeIncubator();
        ItemStack egg = EggItem.makeStack(PixelmonGoAPI.INSTANCE.getEgg("Fire egg").orElseThrow());
        assertEquals(InteractionResult.SUCCESS, click(egg));
        assertTrue(egg.m_41619_());
        assertTrue(level.m_8055_(POS).m_61143_(IncubatorBlock.ACTIVE));
        
        level.tick();
        click(ItemStack.f_41583_);
        // One tick adds 4.317 / 20 = 0.21585, shown cut to two decimals as 0.21.
        assertEquals("0.21m/200m", player.actionBar.get(0).getString());
        IncubatorBlockEntity loaded = new IncubatorBlockEntity(POS, level.m_8055_(POS));
        // A block entity loaded from the saved tag must hold an egg with the same tag.
        loaded.m_142466_(incubator.m_187482_());
        assertEquals(incubator.eggStack().orElseThrow().m_41783_(), loaded.eggStack().orElseThrow().m_41783_());
        
        int ticks = 1;
        while(!EggItem.isHatching(incubator.eggStack().orElseThrow())) {
            level.tick();
            ticks++;
        }
        // 200 / 0.21585 is about 926.6, so the 927th tick, counting the one above, reaches 200 and
        // sets hatching.
        assertEquals((int) Math.ceil(200 / IncubatorBlockEntity.DISTANCE_PER_TICK), ticks);
        click(ItemStack.f_41583_);
        assertTrue(EggItem.isHatching(player.m_21120_(InteractionHand.MAIN_HAND)));
        assertTrue(incubator.eggStack().isEmpty());
        // Taking the hatched egg back replaces the incubator with Blocks.f_50016_ and leaves no
        // block entity.
        assertSame(Blocks.f_50016_, level.m_8055_(POS).m_60734_());
        assertNull(level.m_7702_(POS));
    }
    
    @Test
    void refusesAnythingButAnEgg() {
        IncubatorBlockEntity incubator = placeIncubator();
        ItemStack apple = new ItemStack(Items.f_42410_);
        assertEquals(InteractionResult.FAIL, click(apple));
        // An empty hand on an empty incubator fails too, and the apple is not taken.
        assertEquals(InteractionResult.FAIL, click(ItemStack.f_41583_));
        assertEquals(1, apple.m_41613_());
        assertFalse(level.m_8055_(POS).m_61143_(IncubatorBlock.ACTIVE));
        assertTrue(incubator.eggStack().isEmpty());
    }
}
