// Stand-in for Minecraft's StructureManager.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
    private final List<StructureStart> Starts = new ArrayList<>();
    /**
     * Returns this manager itself, whereas Minecraft builds one bound to the region.
     */
    public StructureManager forWorldGenRegion(WorldGenRegion Region) { return this; }
    public void setStartForStructure(StructureStart Start) { Starts.add(Start); }

    public List<StructureStart> startsForStructure(ChunkPos Chunk, Predicate<Structure> Filter) {
        return Starts.stream().filter(Start -> Filter.test(Start.getStructure()) && Start.getPieces().stream()
            .anyMatch(Piece -> Piece.getBoundingBox().IntersectsChunk(Chunk))).toList();
    }
}
