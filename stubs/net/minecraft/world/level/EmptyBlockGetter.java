// Stand-in for Minecraft's EmptyBlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public enum EmptyBlockGetter implements BlockGetter {
    INSTANCE;
    public BlockState getBlockState(BlockPos Position) { return Blocks.AIR.defaultBlockState(); }
    public BlockEntity getBlockEntity(BlockPos Position) { return null; }
}
