// Stand-in for Minecraft's StructureStart.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.world.level.*;

public record StructureStart(Structure getStructure, ChunkPos getChunkPos, List<StructurePiece> getPieces) {
    public boolean isValid() { return !getPieces.isEmpty(); }

    public void placeInChunk(WorldGenLevel World) {
        for (StructurePiece Piece : getPieces) {
            BoundingBox Box = Piece.getBoundingBox();
            // Each piece is clipped to its whole chunk-aligned span, not one chunk.
            Piece.postProcess(World, new BoundingBox(Box.minX() & ~15, World.getMinBuildHeight(), Box.minZ() & ~15,
                Box.maxX() | 15, World.getMaxBuildHeight() - 1, Box.maxZ() | 15));
        }
    }
}
