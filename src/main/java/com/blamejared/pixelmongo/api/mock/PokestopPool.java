/*
 * Named list of weighted item entries for a pokestop. It can return the entries as stored or
 * resolve each one into its resolved form.
 */
package com.blamejared.pixelmongo.api.mock;

import java.util.List;
import java.util.stream.Collectors;

public class PokestopPool {
    private final String name;
    private final List<WeightedItemStackEntry> items;
    
    public PokestopPool(String name, List<WeightedItemStackEntry> items) {
        this.name = name;
        // Keeps the given list reference itself, so any later change to that list shows through
        // items().
        this.items = items;
    }
    
    public String name() {
        return name;
    }
    
    public List<WeightedItemStackEntry> items() {
        return items;
    }
    
    public List<WeightedItemStackEntry.Resolved> resolveItems() {
        // Resolves every entry again on each call and returns a new list in the same order as
        // items().
        return this.items()
                .stream()
                .map(WeightedItemStackEntry::resolve)
                .collect(Collectors.toList());
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PokestopPool{");
        sb.append("name='")
                .append(name)
                .append('\'');
        sb.append(", items=")
                .append(items);
        sb.append('}');
        return sb.toString();
    }
}
