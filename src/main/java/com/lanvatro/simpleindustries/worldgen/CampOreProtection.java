/*
 * Reports during world generation whether a position falls inside any piece of a
 * RandomCampStructure. Only structure starts that the position's chunk knows about are searched,
 * and a hit on any piece's bounding box counts.
 */
package com.lanvatro.simpleindustries.worldgen;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public final class CampOreProtection {
    public static boolean IsProtected(WorldGenLevel World, BlockPos Position) {
        // Outside a WorldGenRegion there is no region-scoped structure manager, so nothing counts
        // as protected.
        if (!(World instanceof WorldGenRegion Region)) {
            return false;
        }

        StructureManager Manager = Region.getLevel().structureManager().forWorldGenRegion(Region);
        // A position lying only within the overall structure area, between pieces, is not
        // protected; only piece bounding boxes are tested.
        for (StructureStart Start : Manager.startsForStructure(new ChunkPos(Position),
                Structure -> Structure instanceof RandomCampStructure)) {
            for (StructurePiece Piece : Start.getPieces()) {
                if (Piece.getBoundingBox().isInside(Position)) {
                    return true;
                }
            }
        }
        return false;
    }

    private CampOreProtection() {
    }
}
