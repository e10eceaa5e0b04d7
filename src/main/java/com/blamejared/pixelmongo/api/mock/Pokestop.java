/*
 * Immutable pokestop settings: a flag that disables pokestop spawning, plus a minimum and a
 * maximum item count.
 */
package com.blamejared.pixelmongo.api.mock;

public class Pokestop {
    private final boolean disablePokestopSpawn;
    private final int minItems;
    private final int maxItems;
    
    public Pokestop(boolean disablePokestopSpawn, int minItems, int maxItems) {
        this.disablePokestopSpawn = disablePokestopSpawn;
        // Both bounds are stored exactly as given; PixelmonGoAPI starts with 3 and 9.
        this.minItems = minItems;
        this.maxItems = maxItems;
    }
    
    public boolean disablePokestopSpawn() {
        return disablePokestopSpawn;
    }
    
    public int minItems() {
        return minItems;
    }
    
    public int maxItems() {
        return maxItems;
    }
    
    @Override
    public String toString() {
        return "Pokestop{" +
                "disablePokestopSpawn=" + disablePokestopSpawn +
                ", minItems=" + minItems +
                ", maxItems=" + maxItems +
                '}';
    }
}
