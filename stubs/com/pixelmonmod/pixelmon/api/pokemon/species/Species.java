// Stand-in for the com.pixelmonmod API's Species.
package com.pixelmonmod.pixelmon.api.pokemon.species;

public record Species(String name) {}
