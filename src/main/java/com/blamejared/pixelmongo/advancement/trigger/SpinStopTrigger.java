/*
 * Advancement criterion trigger whose instances each hold an integer threshold taken from the JSON
 * "amount" field. Calling trigger(player, amount) passes the base trigger a predicate that matches
 * an instance only when its threshold is no greater than the reported amount. Serialization writes
 * the threshold back under the same key.
 */
package com.blamejared.pixelmongo.advancement.trigger;

import com.blamejared.pixelmongo.Constants;
import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class SpinStopTrigger extends SimpleCriterionTrigger<SpinStopTrigger.Instance> {
    /**
     * Shared by the trigger and by each Instance it builds.
     */
    private static final ResourceLocation ID = Constants.rl("spin_stop");
    public static final SpinStopTrigger INSTANCE = new SpinStopTrigger();
    
    @Override
    public ResourceLocation m_7295_() {
        return ID;
    }
    
    @Override
    protected Instance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext conditions) {
        // A missing "amount" makes get return null, and the following getAsInt call then fails.
        return new Instance(player, json.get("amount")
                .getAsInt());
    }
    
    public void trigger(ServerPlayer entity, int amount) {
        // Example: an instance with amount 3 matches calls made with 3 or 10, but not with 2.
        m_66234_(entity, (instance) -> instance.amount <= amount);
    }
    
    public static class Instance extends AbstractCriterionTriggerInstance {
        private final int amount;
        
        public Instance(ContextAwarePredicate player, int amount) {
            super(ID, player);
            this.amount = amount;
        }
        
        @Override
        public JsonObject m_7683_(SerializationContext conditions) {
            final JsonObject jsonobject = super.m_7683_(conditions);
            // Mirrors the key read by deserialization so the threshold survives a round trip.
            jsonobject.addProperty("amount", this.amount);
            return jsonobject;
        }
    }
}
