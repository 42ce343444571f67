// Stand-in for Minecraft 1.21.1's StructurePiece.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.WorldGenLevel;

public abstract class StructurePiece {
    protected final BoundingBox boundingBox;

    protected StructurePiece(BoundingBox Box) { this.boundingBox = Box; }

    public BoundingBox getBoundingBox() { return boundingBox; }

    // Places the part of the piece that lies in Box.
    public abstract void postProcess(WorldGenLevel World, BoundingBox Box);
}
