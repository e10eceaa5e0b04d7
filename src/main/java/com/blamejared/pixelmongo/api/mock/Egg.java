package com.blamejared.pixelmongo.api.mock;

import com.blamejared.pixelmongo.api.PixelmonGoAPI;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * An egg type: hatches after walking distance blocks, into one of the named Pokemon pools.
 */
public record Egg(String name, int distance, Set<String> pools, int color) {
    
    /**
     * The registered pools named in pools(). Unknown names are left out.
     */
    public Set<PokemonPool> resolvePools() {
        return this.pools()
                .stream()
                .map(PixelmonGoAPI.INSTANCE::getPokemonPool)
                .flatMap(Optional::stream)
                .collect(Collectors.toSet());
    }
}
