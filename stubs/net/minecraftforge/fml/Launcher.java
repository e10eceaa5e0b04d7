// Stand-in for Forge's loader: constructs the @Mod class, posts registration and common setup, reports.
package net.minecraftforge.fml;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

public class Launcher {
    /** Arguments: the mod class, then the game folder. */
    public static void main(String[] args) throws Exception {
        load(args[0], Path.of(args[1]));
        System.out.println("items: " + ForgeRegistries.ITEMS.keySet());
        System.out.println("blocks: " + ForgeRegistries.BLOCKS.keySet());
        System.out.println("block entity types: " + ForgeRegistries.BLOCK_ENTITY_TYPES.keySet());
        System.out.println("criteria triggers: " + CriteriaTriggers.CRITERIA.keySet());
        for(SimpleChannel channel : NetworkRegistry.CHANNELS) {
            System.out.println("channel " + channel.name + ": " + channel.messages.keySet().stream().map(Class::getSimpleName).toList());
        }
        try(Stream<Path> files = Files.walk(FMLPaths.CONFIGDIR.get())) {
            files.filter(Files::isRegularFile).sorted().forEach(file -> System.out.println("config: " + file));
        }
    }

    public static void load(String modClass, Path gameDir) throws Exception {
        FMLPaths.loadAbsolutePaths(gameDir);
        Class<?> type = Class.forName(modClass);
        if(!type.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " has no @Mod");
        }
        type.getConstructor().newInstance();
        FMLJavaModLoadingContext bus = FMLJavaModLoadingContext.get();
        // Only these three registries get a RegisterEvent, in this order, unlike Forge, which
        // posts one for every registry.
        Stream.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES).forEach(registry -> bus.post(new RegisterEvent(registry)));
        bus.post(new FMLCommonSetupEvent());
        System.out.println("loaded " + type.getAnnotation(Mod.class).value() + " from " + modClass);
    }
}
