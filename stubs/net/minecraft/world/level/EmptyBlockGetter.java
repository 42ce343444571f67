// Stand-in for Minecraft 1.21.1's EmptyBlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public enum EmptyBlockGetter implements BlockGetter {
    INSTANCE;

    @Override
    public BlockState getBlockState(BlockPos Position) { return Blocks.AIR.defaultBlockState(); }

    @Override
    public BlockEntity getBlockEntity(BlockPos Position) { return null; }
}
