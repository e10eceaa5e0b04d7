/*
 * Defines an advancement criterion trigger whose instances each carry an integer threshold read
 * from the JSON "amount" field and written back under the same key. A call to trigger(player,
 * amount) hands the base trigger a predicate, and only instances whose threshold is at or below
 * the reported amount pass it.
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

public class HatchEggTrigger extends SimpleCriterionTrigger<HatchEggTrigger.Instance> {
    /**
     * One id shared by the trigger and by every Instance it creates, so each instance is tied to
     * this criterion.
     */
    private static final ResourceLocation ID = Constants.rl("hatch_egg");
    public static final HatchEggTrigger INSTANCE = new HatchEggTrigger();
    
    @Override
    public ResourceLocation m_7295_() {
        return ID;
    }
    
    @Override
    protected Instance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext conditions) {
        // The "amount" field is required here: Gson's get returns null for a missing key, and
        // getAsInt then throws.
        return new Instance(player, json.get("amount")
                .getAsInt());
    }
    
    public void trigger(ServerPlayer entity, int amount) {
        // Example: an instance with amount 5 passes when this is called with 5 or 8, but not with
        // 4.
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
            // Uses the same "amount" key that deserialization reads, so a written instance can be
            // read back unchanged.
            jsonobject.addProperty("amount", this.amount);
            return jsonobject;
        }
    }
}
