// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    /**
     * setChanged has an empty body here, while Minecraft's marks the containing chunk as needing a
     * save and updates neighbouring comparators once a level is set.
     */
    private final BlockEntityType<?> Type;
    protected final BlockPos worldPosition;
    protected Level level;
    private BlockState State;
    private boolean Removed;

    public BlockEntity(BlockEntityType<?> Type, BlockPos Position, BlockState State) {
        this.Type = Type;
        this.worldPosition = Position.immutable();
        this.State = State;
    }

    public BlockEntityType<?> getType() { return Type; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return State; }
    public void setBlockState(BlockState State) { this.State = State; }
    public Level getLevel() { return level; }
    public void setLevel(Level World) { level = World; }

    public void setChanged() {
    }

    public boolean isRemoved() { return Removed; }
    public void setRemoved() { Removed = true; }
    public void clearRemoved() { Removed = false; }

    protected void saveAdditional(CompoundTag Tag, HolderLookup.Provider Registries) {
    }

    protected void loadAdditional(CompoundTag Tag, HolderLookup.Provider Registries) {
    }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider Registries) {
        CompoundTag Tag = new CompoundTag();
        saveAdditional(Tag, Registries);
        return Tag;
    }

    public final void loadWithComponents(CompoundTag Tag, HolderLookup.Provider Registries) { loadAdditional(Tag, Registries); }
}
