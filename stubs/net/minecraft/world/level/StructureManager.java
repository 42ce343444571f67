// Stand-in for Minecraft 1.21.1's StructureManager.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
    private final List<StructureStart> Starts = new ArrayList<>();

    public StructureManager forWorldGenRegion(WorldGenRegion Region) { return this; }

    public void setStartForStructure(StructureStart Start) { Starts.add(Start); }

    // The starts whose pieces reach into the chunk.
    public List<StructureStart> startsForStructure(ChunkPos Chunk, Predicate<Structure> Filter) {
        return Starts.stream().filter(Start -> Filter.test(Start.getStructure()) && Start.getPieces().stream()
            .anyMatch(Piece -> Piece.getBoundingBox().IntersectsChunk(Chunk))).toList();
    }
}
