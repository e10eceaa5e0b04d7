// Stand-in for Minecraft's Items: air, apple, diamond.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(null), f_42410_ = new Item(null), f_42415_ = new Item(null);
}
