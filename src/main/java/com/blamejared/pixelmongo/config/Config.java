/*
 * Loads four JSON files that define eggs, Pokemon pools, pokestop item rewards and the pokestop
 * settings, and registers what they contain with PixelmonGoAPI.INSTANCE. init first writes a
 * default file for each one that is missing, then reads all four back, so a first run loads the
 * defaults it has just written. The eggs name pools by string, and the pokestop egg rewards name
 * eggs by their key, so these values must stay in step across the files. IOExceptions become
 * unchecked RuntimeExceptions, so a bad or unreadable file stops startup.
 */
package com.blamejared.pixelmongo.config;

import com.blamejared.pixelmongo.Constants;
import com.blamejared.pixelmongo.api.PixelmonGoAPI;
import com.blamejared.pixelmongo.api.mock.Egg;
import com.blamejared.pixelmongo.api.mock.PokemonEntry;
import com.blamejared.pixelmongo.api.mock.PokemonPool;
import com.blamejared.pixelmongo.api.mock.Pokestop;
import com.blamejared.pixelmongo.api.mock.WeightedCommandEntry;
import com.blamejared.pixelmongo.api.mock.WeightedItemStackEntry;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Config {

    /**
     * Gson cannot see generic element types at runtime, so these parameterized tokens make it
     * build sets of the real element classes rather than generic maps.
     */
    private static final TypeToken<?> EGG_TYPE = TypeToken.getParameterized(Set.class, Egg.class);
    private static final TypeToken<?> POKEMON_POOL_TYPE = TypeToken.getParameterized(Set.class, PokemonPool.class);
    private static final TypeToken<?> POKESTOP_POOL_TYPE = TypeToken.getParameterized(Set.class, WeightedItemStackEntry.class);
    
    /**
     * The order matters: readConfig reads every file unconditionally, and Files.readAllBytes
     * throws on a missing file, so ensureExists has to run first.
     */
    public static void init() {
        try {
            Config.ensureExists();
            Config.readConfig();
        } catch(IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    private static void readConfig() throws IOException {
        // The bytes are decoded with the platform default charset, and each parsed egg is passed
        // to the API one by one.
        Set<Egg> eggs = Constants.GSON.fromJson(new String(Files.readAllBytes(Constants.CONFIG_EGGS)), EGG_TYPE.getType());
        eggs.forEach(PixelmonGoAPI.INSTANCE::registerEgg);
        
        Set<PokemonPool> pokemonPools = Constants.GSON.fromJson(new String(Files.readAllBytes(Constants.CONFIG_POKEMON_POOLS)), POKEMON_POOL_TYPE.getType());
        pokemonPools.forEach(PixelmonGoAPI.INSTANCE::registerPokemonPool);
        
        Set<WeightedItemStackEntry> pokestopPools = Constants.GSON.fromJson(new String(Files.readAllBytes(Constants.CONFIG_POKESTOP_POOLS)), POKESTOP_POOL_TYPE.getType());
        pokestopPools.forEach(PixelmonGoAPI.INSTANCE::registerPokestopPoolItem);
        
        // Unlike the other three files, the pokestop file holds a single object, so it is parsed
        // with its plain class rather than a type token.
        Pokestop pokestop = Constants.GSON.fromJson(new String(Files.readAllBytes(Constants.CONFIG_POKESTOP)), Pokestop.class);
        PixelmonGoAPI.INSTANCE.pokestop(pokestop);
    }
    
    /**
     * Each default is written only when its file is absent, so files a user has edited are left
     * untouched on later runs.
     */
    private static void ensureExists() throws IOException {
        if(Files.notExists(Constants.CONFIG_FOLDER)) {
            try {
                Files.createDirectories(Constants.CONFIG_FOLDER);
            } catch(IOException e) {
                throw new RuntimeException(e);
            }
        }
        
        if(Files.notExists(Constants.CONFIG_EGGS)) {
            Set<Egg> eggs = new HashSet<>();
            // The string set holds pool names, and these must match the PokemonPool names written
            // below ("water", "fire") for the egg to resolve any pools.
            eggs.add(new Egg("Water egg", 2000, Collections.singleton("water"), 0x0000FF));
            eggs.add(new Egg("Fire egg", 200, Collections.singleton("fire"), 0xAA0000));
            
            try(BufferedWriter writer = new BufferedWriter(new FileWriter(Constants.CONFIG_EGGS.toFile()))) {
                writer.write(Constants.GSON.toJson(eggs, EGG_TYPE.getType()));
            }
        }
        
        if(Files.notExists(Constants.CONFIG_POKEMON_POOLS)) {
            Set<PokemonPool> pools = new HashSet<>();
            
            Set<WeightedCommandEntry> commands = new HashSet<>();
            commands.add(new WeightedCommandEntry(Arrays.asList("give @p minecraft:apple", "give @p minecraft:diamond"), 1));
            commands.add(new WeightedCommandEntry(Collections.singletonList("effect give @p minecraft:haste"), 5));
            
            pools.add(new PokemonPool("fire", Collections.singleton(new PokemonEntry("vulpix", 1, 50, false, null)), commands));
            pools.add(new PokemonPool("water", Collections.singleton(new PokemonEntry("samurott", 5, 5, true, "hisuian")), Collections.emptySet()));
            // The grass pool uses the longer constructor, whose extra arguments enable the
            // single-pool mode that EggItem resolves by weight.
            pools.add(new PokemonPool("grass", Collections.singleton(new PokemonEntry("bulbasaur", 5, 6, false, null)), commands, true, 5, 1));
            
            try(BufferedWriter writer = new BufferedWriter(new FileWriter(Constants.CONFIG_POKEMON_POOLS.toFile()))) {
                writer.write(Constants.GSON.toJson(pools, POKEMON_POOL_TYPE.getType()));
            }
        }
        
        if(Files.notExists(Constants.CONFIG_POKESTOP_POOLS)) {
            List<WeightedItemStackEntry> pools = new ArrayList<>();
            
            pools.add(new WeightedItemStackEntry("minecraft:apple", 5, null, 10));
            pools.add(new WeightedItemStackEntry("minecraft:diamond", 1, null, 2));
            // The NBT text sets the egg key to one of the egg names above, so renaming an egg
            // needs the same change here.
            pools.add(new WeightedItemStackEntry("pixelmongo:egg", 1, "{\"pixelmongo:key\": \"Water egg\"}", 20));
            pools.add(new WeightedItemStackEntry("pixelmongo:egg", 1, "{\"pixelmongo:key\": \"Fire egg\"}", 20));
            
            try(BufferedWriter writer = new BufferedWriter(new FileWriter(Constants.CONFIG_POKESTOP_POOLS.toFile()))) {
                writer.write(Constants.GSON.toJson(pools, POKESTOP_POOL_TYPE.getType()));
            }
        }
        
        if(Files.notExists(Constants.CONFIG_POKESTOP)) {
            try(BufferedWriter writer = new BufferedWriter(new FileWriter(Constants.CONFIG_POKESTOP.toFile()))) {
                // No type token is needed here because the value is a single plain object.
                writer.write(Constants.GSON.toJson(new Pokestop(false, 3, 5)));
            }
        }
    }
}
