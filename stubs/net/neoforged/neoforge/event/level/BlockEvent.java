// Stand-in for NeoForge's BlockEvent.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;

public abstract class BlockEvent extends Event {
    private final LevelReader World;
    private final BlockPos Position;
    /**
     * The state is stored but has no getter here, unlike NeoForge's BlockEvent, which exposes it
     * through getState.
     */
    private final BlockState State;

    protected BlockEvent(LevelReader World, BlockPos Position, BlockState State) {
        this.World = World;
        this.Position = Position;
        this.State = State;
    }

    public LevelReader getLevel() { return World; }
    public BlockPos getPos() { return Position; }

    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        private final Player Breaker;
        public BreakEvent(LevelReader World, BlockPos Position, BlockState State, Player Breaker) {
            super(World, Position, State);
            this.Breaker = Breaker;
        }
        public Player getPlayer() { return Breaker; }
    }
}
