// Stand-in for Minecraft's NoiseColumn.
package net.minecraft.world.level;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class NoiseColumn {
    private final int MinY;
    private final BlockState[] Column;

    public NoiseColumn(int MinY, BlockState[] Column) {
        this.MinY = MinY;
        this.Column = Column;
    }

    public BlockState getBlock(int Y) {
        int Index = Y - MinY;
        return Index >= 0 && Index < Column.length ? Column[Index] : Blocks.AIR.defaultBlockState();
    }
}
