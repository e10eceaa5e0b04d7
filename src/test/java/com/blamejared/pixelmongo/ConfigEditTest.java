/*
 * Checks that config files a user already wrote survive startup byte for byte and are the ones
 * loaded, that a missing file gets created, and that an empty eggs.json makes a later Config.init
 * throw.
 */
package com.blamejared.pixelmongo;

import com.blamejared.pixelmongo.api.PixelmonGoAPI;
import com.blamejared.pixelmongo.api.mock.Egg;
import com.blamejared.pixelmongo.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraftforge.fml.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ConfigEditTest {
    @TempDir
    Path gameDir;
    
    @Test
    void usersFilesAreKeptAndAnEmptyOneFailsTheStart() throws Exception {
        Path folder = Files.createDirectories(gameDir.resolve("config/pixelmongo"));
        String eggs = "[{\"name\": \"Fire egg\", \"distance\": 50, \"pools\": [\"fire\", \"ice\"], \"color\": 0}]";
        String pools = "[{\"name\": \"ice\", \"pokemon\": [{\"name\": \"eevee\", \"min\": 1, \"max\": 5}], \"commands\": []}]";
        Files.writeString(folder.resolve("eggs.json"), eggs);
        Files.writeString(folder.resolve("pokemon_pools.json"), pools);
        
        Launcher.load(PixelmonGo.class.getName(), gameDir);
        assertEquals(eggs, Files.readString(folder.resolve("eggs.json")));
        assertEquals(pools, Files.readString(folder.resolve("pokemon_pools.json")));
        // pokestop.json did not exist before startup, so startup must have written it.
        assertTrue(Files.exists(folder.resolve("pokestop.json")));
        Egg fire = PixelmonGoAPI.INSTANCE.getEgg("Fire egg").orElseThrow();
        assertEquals(50, fire.distance());
        // The egg names pools fire and ice, but the user's pools file defines only ice, so
        // resolvePools drops fire and returns a one-pool set.
        assertEquals(Set.of(PixelmonGoAPI.INSTANCE.getPokemonPool("ice").orElseThrow()), fire.resolvePools());
        
        Files.writeString(folder.resolve("eggs.json"), "");
        // Gson reads an empty file as null, so Config.init ends in a NullPointerException instead
        // of loading nothing.
        assertThrows(NullPointerException.class, Config::init);
    }
}
