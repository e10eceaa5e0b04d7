/*
 * Builds a structure piece from the "pokestop" template. One constructor places it at a given
 * position and the other rebuilds it from saved NBT. Both then run loadTemplate, which reads the
 * piece's stored position.
 */
package com.blamejared.pixelmongo.world.structure.piece;

import com.blamejared.pixelmongo.Constants;
import com.blamejared.pixelmongo.PixelmonGo;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class PokestopStructurePiece extends TemplateStructurePiece {

    public PokestopStructurePiece(TemplateManager templateManager, BlockPos pos, int type) {

        super(PixelmonGo.STRUCTURE_PIECE_POKESTOP, type);
        // The position must be stored before loadTemplate runs, because loadTemplate reads
        // field_186178_c.
        this.field_186178_c = pos;
        this.loadTemplate(templateManager);
    }

    public PokestopStructurePiece(TemplateManager templateManager, CompoundNBT nbt) {

        super(PixelmonGo.STRUCTURE_PIECE_POKESTOP, nbt);
        // No position is set here, so loadTemplate uses whatever field_186178_c holds after the
        // NBT super constructor.
        this.loadTemplate(templateManager);
    }

    private void loadTemplate(TemplateManager templateManager) {

        Template template = templateManager.func_200220_a(Constants.rl("pokestop"));
        // Fresh PlacementSettings, with nothing else set on them in this code.
        this.func_186173_a(template, this.field_186178_c, new PlacementSettings());
    }

    /**
     * The empty body means this hook adds nothing when it is called.
     */
    @Override
    protected void func_186175_a(String p_186175_1_, BlockPos p_186175_2_, IServerWorld p_186175_3_, Random p_186175_4_, MutableBoundingBox p_186175_5_) {
    }
}
