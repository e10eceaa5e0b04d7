/*
 * Holds the mod id and what is built from it: a pretty-printing Gson, the config file paths, and
 * two helpers that put the id in front of a name.
 */
package com.blamejared.pixelmongo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;

public final class Constants {
    public static final String MOD_ID = "pixelmongo";
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    /**
     * A pixelmongo folder inside the game's config directory; the four JSON files below all sit in
     * it, as the config tests expect under config/pixelmongo.
     */
    public static final Path CONFIG_FOLDER = FMLPaths.CONFIGDIR.get().resolve(MOD_ID);
    public static final Path CONFIG_EGGS = CONFIG_FOLDER.resolve("eggs.json");
    public static final Path CONFIG_POKEMON_POOLS = CONFIG_FOLDER.resolve("pokemon_pools.json");
    public static final Path CONFIG_POKESTOP_POOLS = CONFIG_FOLDER.resolve("pokestop_pools.json");
    public static final Path CONFIG_POKESTOP = CONFIG_FOLDER.resolve("pokestop.json");
    
    private Constants() {}
    
    /**
     * For example rl("main") gives the id pixelmongo:main, which names the network channel.
     */
    public static ResourceLocation rl(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
    
    /**
     * NBT keys are namespaced with the mod id, e.g. "pixelmongo:distance".
     */
    public static String rs(String name) {
        return MOD_ID + ":" + name;
    }
}
