// Stand-in for Minecraft's PistonMovingBlockEntity.
package net.minecraft.world.level.block.piston;

import net.minecraft.core.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class PistonMovingBlockEntity extends BlockEntity {
    public static final BlockEntityType<PistonMovingBlockEntity> TYPE =
        BlockEntityType.Builder.of(PistonMovingBlockEntity::new, Blocks.MOVING_PISTON).build(null);
    private BlockState MovedState = Blocks.AIR.defaultBlockState();
    private Direction Direction = net.minecraft.core.Direction.DOWN;
    private boolean SourcePiston;
    public PistonMovingBlockEntity(BlockPos Position, BlockState State) { super(TYPE, Position, State); }
    /**
     * Extending is ignored here, while Minecraft's class stores it and reports it through
     * isExtending.
     */
    public PistonMovingBlockEntity(BlockPos Position, BlockState State, BlockState MovedState, Direction Direction,
                                   boolean Extending, boolean SourcePiston) {
        this(Position, State);
        this.MovedState = MovedState;
        this.Direction = Direction;
        this.SourcePiston = SourcePiston;
    }

    public BlockState getMovedState() { return MovedState; }
    public Direction getMovementDirection() { return Direction; }
    public boolean isSourcePiston() { return SourcePiston; }
}
