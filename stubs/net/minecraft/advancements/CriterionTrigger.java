// Stand-in for Minecraft's CriterionTrigger.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;

public interface CriterionTrigger<T> {
    ResourceLocation m_7295_();

    /** addPlayerListener */
    void m_6467_(PlayerAdvancements advancements, Listener<T> listener);

    /** createInstance */
    T m_5868_(JsonObject conditions, DeserializationContext context);

    /**
     * Lacks the advancement that the game's Listener also holds.
     */
    record Listener<T>(T trigger, String criterion) {}
}
