// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityType<T extends BlockEntity> {
    private final Set<Block> ValidBlocks;
    private BlockEntityType(Set<Block> ValidBlocks) { this.ValidBlocks = ValidBlocks; }
    public boolean isValid(BlockState State) { return ValidBlocks.contains(State.getBlock()); }
    public Set<Block> getValidBlocks() { return ValidBlocks; }
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos Position, BlockState State);
    }

    public static final class Builder<T extends BlockEntity> {
        private final Set<Block> ValidBlocks;
        private Builder(Set<Block> ValidBlocks) { this.ValidBlocks = ValidBlocks; }
        // The factory loads block entities saved in the game's chunks.
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> Factory, Block... ValidBlocks) { return new Builder<>(Set.of(ValidBlocks)); }
        /**
         * The factory passed to of is dropped, so unlike Minecraft's type this one cannot create
         * block entities.
         */
        public BlockEntityType<T> build(Object DataType) { return new BlockEntityType<>(ValidBlocks); }
    }
}
