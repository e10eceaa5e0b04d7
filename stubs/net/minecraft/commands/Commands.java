// Stand-in for Minecraft's Commands: no parsing; each command is kept with its source.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    public final List<CommandSourceStack> sources = new ArrayList<>();
    public final List<String> performed = new ArrayList<>();

    /** performPrefixedCommand */
    public void m_230957_(CommandSourceStack source, String command) {
        sources.add(source);
        performed.add(command);
    }
}
