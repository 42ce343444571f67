// Stand-in for Minecraft 1.21.1's StructurePiecesBuilder.
package net.minecraft.world.level.levelgen.structure;

import java.util.ArrayList;
import java.util.List;

public class StructurePiecesBuilder {
    private final List<StructurePiece> Pieces = new ArrayList<>();

    public void addPiece(StructurePiece Piece) { Pieces.add(Piece); }

    public List<StructurePiece> build() { return List.copyOf(Pieces); }
}
