// Stand-in for Minecraft's SimpleCriterionTrigger: listeners per player until their test passes.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T> {
    private final Map<PlayerAdvancements, List<Listener<T>>> players = new HashMap<>();

    @Override
    public void m_6467_(PlayerAdvancements advancements, Listener<T> listener) {
        players.computeIfAbsent(advancements, key -> new ArrayList<>()).add(listener);
    }

    /**
     * The player condition in the JSON is ignored and ANY is always used; vanilla parses it.
     */
    @Override
    public T m_5868_(JsonObject conditions, DeserializationContext context) { return m_7214_(conditions, ContextAwarePredicate.ANY, context); }

    protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

    /** trigger: grants each passing criterion, which then stops listening */
    protected void m_66234_(ServerPlayer player, Predicate<T> test) {
        List<Listener<T>> listeners = players.getOrDefault(player.m_8960_(), new ArrayList<>());
        for(Listener<T> listener : List.copyOf(listeners)) {
            // Only the instance is tested; vanilla also checks the player predicate.
            if(test.test(listener.trigger())) {
                listeners.remove(listener);
                player.m_8960_().granted.add(listener.criterion());
            }
        }
    }
}
