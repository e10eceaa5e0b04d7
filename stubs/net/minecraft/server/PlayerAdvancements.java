// Stand-in for Minecraft's PlayerAdvancements: a criterion given as JSON listens to its trigger until granted.
package net.minecraft.server;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.resources.ResourceLocation;

import java.util.HashSet;
import java.util.Set;

public class PlayerAdvancements {
    public final Set<String> granted = new HashSet<>();

    /** Driver: criterion is {"trigger": id, "conditions": {...}}. */
    public void addCriterion(String name, JsonObject criterion) {
        listen(CriteriaTriggers.CRITERIA.get(new ResourceLocation(criterion.get("trigger").getAsString())), name, criterion.getAsJsonObject("conditions"));
    }

    private <T> void listen(CriterionTrigger<T> trigger, String name, JsonObject conditions) {
        trigger.m_6467_(this, new CriterionTrigger.Listener<>(trigger.m_5868_(conditions, new DeserializationContext()), name));
    }
}
