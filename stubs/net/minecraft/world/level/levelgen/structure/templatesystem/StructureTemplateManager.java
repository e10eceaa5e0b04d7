// Stand-in for Minecraft's StructureTemplateManager: a template is the resource data/<ns>/structures/<path>.nbt.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;

import java.util.Optional;

public class StructureTemplateManager {
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return Optional.ofNullable(getClass().getResource("/data/" + id.namespace() + "/structures/" + id.path() + ".nbt")).map(url -> new StructureTemplate());
    }
}
