package com.blamejared.pixelmongo.api.mock;

/**
 * One Pokemon of a pool: its species name, level range (min alone with exactLevel), optional form
 * and the chance, from 0 to 1, that it hatches shiny.
 */
public record PokemonEntry(String name, int min, int max, boolean exactLevel, String form, double shinyChance) {
    public static final double DEFAULT_SHINY_CHANCE = 1.0 / 4096;
    
    public PokemonEntry(String name, int min, int max, boolean exactLevel, String form) {
        this(name, min, max, exactLevel, form, DEFAULT_SHINY_CHANCE);
    }
}
