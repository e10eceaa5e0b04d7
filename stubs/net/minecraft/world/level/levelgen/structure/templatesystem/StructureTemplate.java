// Stand-in for Minecraft's StructureTemplate: world generation is not rebuilt, so placing is refused.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class StructureTemplate {
    public boolean m_230328_(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        throw new UnsupportedOperationException("The stand-in does not place structures");
    }
}
