// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import java.util.HashMap;
import java.util.Map;

public record BlockState(Block m_60734_, Map<BooleanProperty, Boolean> values) {
    /** is */
    public boolean m_60713_(Block block) { return m_60734_ == block; }

    /** getValue */
    public Boolean m_61143_(BooleanProperty property) {
        if(!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + m_60734_);
        }
        return values.get(property);
    }

    /** setValue */
    public BlockState m_61124_(BooleanProperty property, Boolean value) {
        m_61143_(property);
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        // Each call makes a new record, unlike Minecraft's one shared state per value set, so
        // compare states with equals.
        return new BlockState(m_60734_, changed);
    }
}
