// Stand-in for Minecraft's StructurePiece.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.WorldGenLevel;

public abstract class StructurePiece {
    protected final BoundingBox boundingBox;
    protected StructurePiece(BoundingBox Box) { this.boundingBox = Box; }
    public BoundingBox getBoundingBox() { return boundingBox; }
    /**
     * The real method also receives the chunk generator, random source and chunk.
     */
    public abstract void postProcess(WorldGenLevel World, BoundingBox Box);
}
