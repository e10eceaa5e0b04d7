/*
 * Value object holding a list of command strings and an integer weight. Two entries are equal only
 * when both the weight and the command list are equal.
 */
package com.blamejared.pixelmongo.api.mock;

import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;

public class WeightedCommandEntry {
    private final List<String> commands;
    private final int weight;
    
    public WeightedCommandEntry(List<String> commands, int weight) {
        this.commands = commands;
        this.weight = weight;
    }
    
    public List<String> commands() {
        return commands;
    }
    
    public int weight() {
        return weight;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        final WeightedCommandEntry that = (WeightedCommandEntry) o;
        
        // The cheap int comparison runs first, so the list is compared only when the weights
        // already match.
        if (weight != that.weight) {
            return false;
        }
        // Objects.equals treats two null command lists as equal.
        return Objects.equals(commands, that.commands);
    }
    
    @Override
    public int hashCode() {
        // Kept consistent with equals, and a null list hashes as 0. Example: commands ["a"] with
        // weight 2 gives a list hash of 31*1+97=128, then 128*31+2=3970.
        int result = commands != null ? commands.hashCode() : 0;
        result = 31 * result + weight;
        return result;
    }
    
    @Override
    public String toString() {
        return new StringJoiner(", ", WeightedCommandEntry.class.getSimpleName() + "[", "]")
                .add("commands=" + commands)
                .add("weight=" + weight)
                .toString();
    }
}
