// Stand-in for Minecraft's LevelHeightAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelHeightAccessor {
    int getMinBuildHeight();
    int getHeight();
    default int getMaxBuildHeight() { return getMinBuildHeight() + getHeight(); }
    default boolean isOutsideBuildHeight(BlockPos Position) { return Position.getY() < getMinBuildHeight() || Position.getY() >= getMaxBuildHeight(); }

    static LevelHeightAccessor create(int MinBuildHeight, int Height) {
        return new LevelHeightAccessor() {
            public int getMinBuildHeight() { return MinBuildHeight; }
            public int getHeight() { return Height; }
        };
    }
}
