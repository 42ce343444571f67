// Stand-in for Minecraft 1.21.1's LevelHeightAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelHeightAccessor {
    int getMinBuildHeight();

    int getHeight();

    default int getMaxBuildHeight() { return getMinBuildHeight() + getHeight(); }

    default boolean isOutsideBuildHeight(BlockPos Position) { return Position.getY() < getMinBuildHeight() || Position.getY() >= getMaxBuildHeight(); }

    static LevelHeightAccessor create(int MinBuildHeight, int Height) {
        return new LevelHeightAccessor() {
            @Override
            public int getMinBuildHeight() { return MinBuildHeight; }

            @Override
            public int getHeight() { return Height; }
        };
    }
}
