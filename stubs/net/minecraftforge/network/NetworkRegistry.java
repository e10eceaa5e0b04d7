// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class NetworkRegistry {
    /**
     * Forge has no such list; the stub keeps every channel made by newSimpleChannel here.
     */
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    /** Client and server here share one version, so it is checked at once. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        if(!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) {
            throw new IllegalStateException(name + " refuses its own version");
        }
        SimpleChannel channel = new SimpleChannel(name);
        CHANNELS.add(channel);
        return channel;
    }
}
