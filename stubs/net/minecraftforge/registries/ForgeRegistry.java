// Stand-in for Forge's ForgeRegistry: ids to values, and a default value for unknown ids.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;

public class ForgeRegistry<V> extends LinkedHashMap<ResourceLocation, V> {
    private final V defaultValue;

    ForgeRegistry(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    void register(ResourceLocation id, V value) {
        if(putIfAbsent(id, value) != null) {
            throw new IllegalArgumentException("Duplicate registration " + id);
        }
    }

    public V getValue(ResourceLocation id) { return getOrDefault(id, defaultValue); }

    /**
     * An unknown value gives null here, where Forge gives the id of the registry's default value.
     */
    public ResourceLocation getKey(V value) {
        return entrySet().stream().filter(entry -> entry.getValue() == value).map(java.util.Map.Entry::getKey).findFirst().orElse(null);
    }
}
