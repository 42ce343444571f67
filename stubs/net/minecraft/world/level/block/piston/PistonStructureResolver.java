// Stand-in for Minecraft's PistonStructureResolver.
package net.minecraft.world.level.block.piston;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

public class PistonStructureResolver {
    private final Level World;
    private final BlockPos Start;
    private final Direction PushDirection;
    private final List<BlockPos> ToPush = new ArrayList<>();

    public PistonStructureResolver(Level World, BlockPos PistonPosition, Direction Facing, boolean Extending) {
        this.World = World;
        this.PushDirection = Extending ? Facing : Facing.getOpposite();
        this.Start = PistonPosition.relative(Facing);
    }

    public boolean resolve() {
        ToPush.clear();
        for (BlockPos Position = Start; ; Position = Position.relative(PushDirection)) {
            BlockState State = World.getBlockState(Position);
            // A block that breaks when pushed ends the scan unrecorded, where Minecraft lists it
            // for destruction, and sticky blocks are never followed.
            if (State.isAir() || State.getPistonPushReaction() == PushReaction.DESTROY)
                return true;
            if (State.getDestroySpeed(World, Position) == -1.0F || State.getPistonPushReaction() == PushReaction.BLOCK
                || State.hasBlockEntity() || ToPush.size() == 12)
                return false;
            ToPush.add(Position);
        }
    }

    public List<BlockPos> getToPush() { return ToPush; }
}
