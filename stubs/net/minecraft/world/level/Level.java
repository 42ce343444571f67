// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelReader {
    public final boolean isClientSide;
    protected final Map<BlockPos, BlockState> States = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> BlockEntities = new HashMap<>();
    protected final List<Entity> Entities = new ArrayList<>();
    protected Level(boolean ClientSide) { isClientSide = ClientSide; }
    /**
     * Build limits here are the same for every level, unlike Minecraft, where the dimension type
     * sets them.
     */
    public int getMinBuildHeight() { return -64; }
    public int getHeight() { return 384; }
    public BlockEntity getBlockEntity(BlockPos Position) { return BlockEntities.get(Position); }

    public void setBlockEntity(BlockEntity Entity) {
        if (Entity == null)
            return;
        Entity.setLevel(this);
        Entity.clearRemoved();
        BlockEntity Old = BlockEntities.put(Entity.getBlockPos(), Entity);
        if (Old != null && Old != Entity)
            Old.setRemoved();
    }

    public BlockState getBlockState(BlockPos Position) { return States.getOrDefault(Position, Blocks.AIR.defaultBlockState()); }

    /**
     * Ignores Flags, so there are no neighbour updates, client sync or lighting, unlike Minecraft.
     */
    public boolean setBlock(BlockPos Position, BlockState State, int Flags) {
        if (isOutsideBuildHeight(Position))
            return false;
        BlockState Old = getBlockState(Position);
        if (Old.equals(State))
            return false;
        if (State.isAir())
            States.remove(Position);
        else
            States.put(Position, State);
        if (!isClientSide)
            Old.onRemove(this, Position, State, false);
        else if (!Old.is(State.getBlock()) && Old.hasBlockEntity())
            removeBlockEntity(Position);
        if (State.getBlock() instanceof EntityBlock Holder) {
            BlockEntity Existing = getBlockEntity(Position);
            if (Existing != null && Existing.getType().isValid(State))
                Existing.setBlockState(State);
            else
                setBlockEntity(Holder.newBlockEntity(Position, State));
        }
        return true;
    }

    public void removeBlockEntity(BlockPos Position) {
        BlockEntity Old = BlockEntities.remove(Position);
        if (Old != null)
            Old.setRemoved();
    }

    public boolean addFreshEntity(Entity Entity) { return Entities.add(Entity); }
    public List<? extends Player> players() { return Entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
    public <T, C> T getCapability(BlockCapability<T, C> Capability, BlockPos Position, C Context) { return Capability.getCapability(this, Position, getBlockState(Position), getBlockEntity(Position), Context); }
}
