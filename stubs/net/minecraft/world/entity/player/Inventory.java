// Stand-in for Minecraft's Inventory: slots 0-35, and the offhand as slot 40.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inventory {
    static final int OFFHAND = 40;
    final List<ItemStack> slots = new ArrayList<>(Collections.nCopies(OFFHAND + 1, ItemStack.f_41583_));
    public int f_35977_;

    /** getItem */
    public ItemStack m_8020_(int slot) { return slots.get(slot); }

    /** add: into the first empty slot of 0-35 */
    public boolean m_36054_(ItemStack stack) {
        for(int slot = 0; slot < 36; slot++) {
            if(slots.get(slot).m_41619_()) {
                slots.set(slot, stack.m_41777_());
                stack.m_41764_(0);
                return true;
            }
        }
        return false;
    }
}
