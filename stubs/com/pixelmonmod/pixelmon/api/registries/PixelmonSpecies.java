// Stand-in for the com.pixelmonmod API's species registry: a short list, not the real one.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

import java.util.List;

public class PixelmonSpecies {
    private static final List<String> NAMES = List.of("Bulbasaur", "Charmander", "Squirtle", "Pikachu", "Vulpix", "Eevee", "Samurott");

    /** An unknown name gives an empty value. */
    public static RegistryValue<Species> fromName(String name) {
        return new RegistryValue<>(NAMES.stream().filter(name::equalsIgnoreCase).findFirst().map(Species::new).orElse(null));
    }
}
