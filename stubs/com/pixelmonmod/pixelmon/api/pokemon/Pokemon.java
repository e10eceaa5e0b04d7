// Stand-in for the com.pixelmonmod API's Pokemon: species, form, shiny, level and random IVs.
package com.pixelmonmod.pixelmon.api.pokemon;

import com.pixelmonmod.pixelmon.api.pokemon.species.Species;

import java.util.concurrent.ThreadLocalRandom;

public class Pokemon {
    private final Species species;
    private final IVStore ivs = new IVStore();
    private String form = "";
    private boolean shiny;
    private int level = 1;

    Pokemon(Species species) {
        this.species = species;
    }

    public Species getSpecies() { return species; }

    public String getDisplayName() { return species.name(); }

    public String getForm() { return form; }

    public void setForm(String form) { this.form = form; }

    public boolean isShiny() { return shiny; }

    public void setShiny() { this.shiny = true; }

    public int getPokemonLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public Stats getStats() { return new Stats(); }

    public class Stats {
        public IVStore getIVs() { return ivs; }
    }

    public static class IVStore {
        /**
         * Only the sum of six random IVs, 0 to 31 each, is kept, fixed at creation; Pixelmon's
         * IVStore holds each stat's IV.
         */
        private final int total = ThreadLocalRandom.current().ints(6, 0, 32).sum();

        /** The six IVs' share of their maximum, 31 each. */
        public String getPercentageString(int decimals) { return String.format("%." + decimals + "f%%", total * 100.0 / (6 * 31)); }
    }
}
