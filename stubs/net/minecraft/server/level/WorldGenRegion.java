// Stand-in for Minecraft's WorldGenRegion.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Every call reaches the whole level here, with no limit to a chunk area.
 */
public class WorldGenRegion implements WorldGenLevel {
    private final ServerLevel World;
    public WorldGenRegion(ServerLevel World) { this.World = World; }
    public ServerLevel getLevel() { return World; }
    public BlockState getBlockState(BlockPos Position) { return World.getBlockState(Position); }
    public BlockEntity getBlockEntity(BlockPos Position) { return World.getBlockEntity(Position); }
    public boolean setBlock(BlockPos Position, BlockState State, int Flags) { return World.setBlock(Position, State, Flags); }
    public int getMinBuildHeight() { return World.getMinBuildHeight(); }
    public int getHeight() { return World.getHeight(); }
}
