// Stand-in for Minecraft's CriteriaTriggers, without the vanilla ones.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class CriteriaTriggers {
    /**
     * Public here; vanilla keeps this map private behind getCriterion.
     */
    public static final Map<ResourceLocation, CriterionTrigger<?>> CRITERIA = new LinkedHashMap<>();

    /** register */
    public static <T extends CriterionTrigger<?>> T m_10595_(T trigger) {
        if(CRITERIA.putIfAbsent(trigger.m_7295_(), trigger) != null) {
            throw new IllegalArgumentException("Duplicate criterion id " + trigger.m_7295_());
        }
        return trigger;
    }
}
