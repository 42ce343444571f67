// Stand-in for Minecraft 1.21.1's WorldGenRegion.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel World;

    public WorldGenRegion(ServerLevel World) { this.World = World; }

    public ServerLevel getLevel() { return World; }

    @Override
    public BlockState getBlockState(BlockPos Position) { return World.getBlockState(Position); }

    @Override
    public BlockEntity getBlockEntity(BlockPos Position) { return World.getBlockEntity(Position); }

    @Override
    public boolean setBlock(BlockPos Position, BlockState State, int Flags) { return World.setBlock(Position, State, Flags); }

    @Override
    public int getMinBuildHeight() { return World.getMinBuildHeight(); }

    @Override
    public int getHeight() { return World.getHeight(); }
}
