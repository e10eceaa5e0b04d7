// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps only entity, position and silence, unlike the game's.
 */
public record CommandSourceStack(Entity entity, Vec3 position, boolean silent) {
    /** withSuppressedOutput */
    public CommandSourceStack m_81324_() { return new CommandSourceStack(entity, position, true); }

    public CommandSourceStack m_81329_(Entity entity) { return new CommandSourceStack(entity, position, silent); }

    public CommandSourceStack m_81348_(Vec3 position) { return new CommandSourceStack(entity, position, silent); }
}
