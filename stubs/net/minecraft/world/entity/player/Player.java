// Stand-in for Minecraft's Player: messages and drops are kept to be read back.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public class Player extends LivingEntity {
    public final List<Component> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    private final Inventory inventory = new Inventory();

    /** Joins the level it is made in. */
    public Player(Level level) {
        super(level);
        level.m_6907_().add(this);
    }

    public Inventory m_150109_() { return inventory; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) { return inventory.m_8020_(slot(hand)); }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.slots.set(slot(hand), stack); }

    private int slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.OFFHAND; }

    /** addItem */
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    /** drop: there are no item entities here */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) { (actionBar ? this.actionBar : chat).add(message); }

    /** sendSystemMessage */
    public void m_213846_(Component message) { chat.add(message); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Ticks all 41 slots, empty ones too, with indices up to 40, while the game skips empty
        // stacks and numbers armour and offhand within their own lists.
        for(int i = 0; i < inventory.slots.size(); i++) {
            ItemStack stack = inventory.slots.get(i);
            stack.m_41720_().m_6883_(stack, m_9236_(), this, i, i == inventory.f_35977_);
        }
    }
}
