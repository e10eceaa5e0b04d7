/*
 * Single shared registry for eggs and pokemon pools, each keyed by its name, together with a list
 * of weighted pokestop entries and the current pokestop settings. Register methods add to these
 * collections. Lookups wrap a missing key in an empty Optional, the map getters return read-only
 * views, and the weighted pokestop pool is rebuilt from freshly resolved entries on every call.
 */
package com.blamejared.pixelmongo.api;

import com.blamejared.pixelmongo.api.mock.Egg;
import com.blamejared.pixelmongo.api.mock.PokemonPool;
import com.blamejared.pixelmongo.api.mock.Pokestop;
import com.blamejared.pixelmongo.api.mock.WeightedItemStackEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.util.random.SimpleWeightedRandomList;

public final class PixelmonGoAPI {
    public static final PixelmonGoAPI INSTANCE = new PixelmonGoAPI();
    
    private PixelmonGoAPI() {}
    
    private final Map<String, Egg> eggs = new HashMap<>();
    private final Map<String, PokemonPool> pokemonPools = new HashMap<>();
    private final List<WeightedItemStackEntry> pokestopPool = new ArrayList<>();
    
    /**
     * Defaults to spawning enabled with between 3 and 9 items until replaced through
     * pokestop(Pokestop).
     */
    private Pokestop pokestop = new Pokestop(false, 3, 9);
    
    public void registerEgg(Egg egg) {
        // Keyed by name, so registering a second egg with the same name replaces the first.
        this.eggs.put(egg.name(), egg);
    }
    
    public void registerPokemonPool(final PokemonPool pokemonPool) {
        this.pokemonPools.put(pokemonPool.name(), pokemonPool);
    }
    
    public void registerPokestopPoolItem(WeightedItemStackEntry entry) {
        // Kept in insertion order, and duplicates are kept too, so each copy adds its own weight
        // to the pool.
        this.pokestopPool.add(entry);
    }
    
    public Optional<Egg> getEgg(String key) {
        return Optional.ofNullable(this.eggs.get(key));
    }
    
    public Optional<PokemonPool> getPokemonPool(String key) {
        return Optional.ofNullable(this.pokemonPools.get(key));
    }
    
    public Map<String, Egg> getEggs() {
        // Returns a live read-only view, so eggs registered later still show through a map taken
        // earlier.
        return this.eggs.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.eggs);
    }
    
    public Map<String, PokemonPool> getPokemonPools() {
        return this.pokemonPools.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.pokemonPools);
    }
    
    public SimpleWeightedRandomList<WeightedItemStackEntry.Resolved> getWeightedPokestopPool() {
        // Built anew on each call, so every registered entry is resolved again and weighted by its
        // resolved weight.
        SimpleWeightedRandomList.Builder<WeightedItemStackEntry.Resolved> builder = SimpleWeightedRandomList.m_146263_();
        this.pokestopPool.stream()
                .map(WeightedItemStackEntry::resolve)
                .forEach(entry -> builder.m_146271_(entry, entry.weight()));
        return builder.m_146270_();
    }
    
    public List<WeightedItemStackEntry> getPokestopPool() {
        // Returns a copy, so a caller can't change the registered pool through the returned list.
        return new ArrayList<>(this.pokestopPool);
    }
    
    public Pokestop pokestop() {
        return this.pokestop;
    }
    
    public void pokestop(Pokestop pokestop) {
        this.pokestop = pokestop;
    }
}
