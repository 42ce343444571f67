// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> Factory;
    private final Set<Block> ValidBlocks;
    private BlockEntityType(BlockEntitySupplier<? extends T> Factory, Set<Block> ValidBlocks) {
        this.Factory = Factory;
        this.ValidBlocks = ValidBlocks;
    }
    public T create(BlockPos Position, BlockState State) { return Factory.create(Position, State); }
    public boolean isValid(BlockState State) { return ValidBlocks.contains(State.getBlock()); }
    public Set<Block> getValidBlocks() { return ValidBlocks; }
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos Position, BlockState State);
    }
    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> Factory;
        private final Set<Block> ValidBlocks;
        private Builder(BlockEntitySupplier<? extends T> Factory, Set<Block> ValidBlocks) {
            this.Factory = Factory;
            this.ValidBlocks = ValidBlocks;
        }
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> Factory, Block... ValidBlocks) { return new Builder<>(Factory, Set.of(ValidBlocks)); }
        public BlockEntityType<T> build(Object DataType) { return new BlockEntityType<>(Factory, ValidBlocks); }
    }
}
