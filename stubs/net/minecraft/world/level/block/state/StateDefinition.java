// Stand-in for Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record StateDefinition<O, S>(O owner, List<BooleanProperty> properties) {
    /** any */
    @SuppressWarnings("unchecked")
    public S m_61090_() {
        Map<BooleanProperty, Boolean> values = new HashMap<>();
        properties.forEach(property -> values.put(property, true));
        // Each call builds a new state, whereas the game returns one shared precomputed state, so
        // == between two results is false here.
        return (S) new BlockState((Block) owner, values);
    }

    public record Builder<O, S>(O owner, List<BooleanProperty> properties) {
        /** add */
        public Builder<O, S> m_61104_(BooleanProperty... added) {
            // Unlike the game, which throws on a duplicate property name, this adds properties
            // without any check.
            properties.addAll(List.of(added));
            return this;
        }
    }
}
