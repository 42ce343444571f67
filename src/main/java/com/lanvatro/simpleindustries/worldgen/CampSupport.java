/*
 * Decides whether a camp footprint can rest at a given height from sampled noise columns. Solid
 * treats logs and leaves as non-ground, and CanPlace needs every column to reach such ground
 * within MaxDepth blocks with no lava above it. At least half of the columns must also be directly
 * supported.
 */
package com.lanvatro.simpleindustries.worldgen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;

public final class CampSupport {
    /**
     * Deepest block below BaseY searched per column; a column without solid ground in this range
     * rejects the site.
     */
    public static final int MaxDepth = 32;

    public static boolean Solid(BlockState State) {
        // Rendering solidity is judged with an empty getter, so only the state itself decides, not
        // its neighbours.
        return State.isSolidRender(EmptyBlockGetter.INSTANCE, BlockPos.ZERO)
                && !State.is(BlockTags.LOGS)
                && !State.is(BlockTags.LEAVES);
    }

    public static boolean CanPlace(List<NoiseColumn> Columns, int BaseY) {
        // An empty sample has nothing to judge, so it is rejected rather than counted as trivially
        // supported.
        if (Columns.isEmpty()) {
            return false;
        }
        // For example, five columns with three solid directly below pass (6 ≥ 5), but only two
        // fail (4 < 5).
        int Direct = 0;
        for (NoiseColumn Column : Columns) {
            if (Solid(Column.getBlock(BaseY - 1))) {
                Direct++;
            }

            boolean Found = false;
            for (int Depth = 1; Depth <= MaxDepth; Depth++) {
                BlockState State = Column.getBlock(BaseY - Depth);
                // Lava met before solid ground rejects the whole site at once, even when other
                // columns are fine.
                if (State.getFluidState().is(FluidTags.LAVA)) {
                    return false;
                }
                if (Solid(State)) {
                    Found = true;
                    break;
                }
            }
            if (!Found) {
                return false;
            }
        }
        // At least half of the columns must be directly supported
        return Direct * 2 >= Columns.size();
    }

    private CampSupport() {
    }
}
