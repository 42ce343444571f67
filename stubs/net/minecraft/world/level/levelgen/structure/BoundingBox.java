// Stand-in for Minecraft's BoundingBox.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;

public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    public static BoundingBox fromCorners(BlockPos First, BlockPos Second) {
        return new BoundingBox(Math.min(First.getX(), Second.getX()), Math.min(First.getY(), Second.getY()), Math.min(First.getZ(), Second.getZ()),
            Math.max(First.getX(), Second.getX()), Math.max(First.getY(), Second.getY()), Math.max(First.getZ(), Second.getZ()));
    }

    public int getXSpan() { return maxX - minX + 1; }
    public int getYSpan() { return maxY - minY + 1; }
    public int getZSpan() { return maxZ - minZ + 1; }

    public boolean isInside(BlockPos Position) {
        return Position.getX() >= minX && Position.getX() <= maxX && Position.getY() >= minY && Position.getY() <= maxY
            && Position.getZ() >= minZ && Position.getZ() <= maxZ;
    }

    public boolean IntersectsChunk(ChunkPos Chunk) { return maxX >= Chunk.x() << 4 && minX <= (Chunk.x() << 4) + 15 && maxZ >= Chunk.z() << 4 && minZ <= (Chunk.z() << 4) + 15; }
}
