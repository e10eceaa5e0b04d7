// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class MinecraftServer {
    private final Commands commands = new Commands();

    public Commands m_129892_() { return commands; }

    /** createCommandSourceStack */
    public CommandSourceStack m_129893_() { return new CommandSourceStack(null, null, false); }
}
