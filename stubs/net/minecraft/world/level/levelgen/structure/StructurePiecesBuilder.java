// Stand-in for Minecraft's StructurePiecesBuilder.
package net.minecraft.world.level.levelgen.structure;

import java.util.*;

public class StructurePiecesBuilder {
    private final List<StructurePiece> Pieces = new ArrayList<>();
    public void addPiece(StructurePiece Piece) { Pieces.add(Piece); }
    public List<StructurePiece> build() { return List.copyOf(Pieces); }
}
