// Stand-in for Minecraft's ContextAwarePredicate: only ANY.
package net.minecraft.advancements.critereon;

public class ContextAwarePredicate {
    public static final ContextAwarePredicate ANY = new ContextAwarePredicate();
}
