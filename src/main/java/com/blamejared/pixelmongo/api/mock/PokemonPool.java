package com.blamejared.pixelmongo.api.mock;

import java.util.Set;

/**
 * A named pool that a hatching egg rolls from. A single pool gives either its Pokemon or its
 * commands, chosen by pokemonWeight against commandWeight; otherwise it gives both.
 */
public record PokemonPool(String name, Set<PokemonEntry> pokemon, Set<WeightedCommandEntry> commands, boolean singlePool, int pokemonWeight, int commandWeight) {
    
    public PokemonPool(String name, Set<PokemonEntry> pokemon, Set<WeightedCommandEntry> commands) {
        this(name, pokemon, commands, false, 1, 1);
    }
}
