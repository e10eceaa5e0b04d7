// Stand-in for the com.pixelmonmod API's party storage.
package com.pixelmonmod.pixelmon.api.storage;

import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;

public class PlayerPartyStorage {
    private final List<Pokemon> team = new ArrayList<>();

    /**
     * No six-slot limit here, unlike Pixelmon's party.
     */
    public boolean add(Pokemon pokemon) { return team.add(pokemon); }

    public List<Pokemon> getTeam() { return team; }
}
