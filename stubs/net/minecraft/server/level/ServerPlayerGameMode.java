// Stand-in for Minecraft's ServerPlayerGameMode.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer Player;
    private GameType Mode = GameType.SURVIVAL;
    public ServerPlayerGameMode(ServerPlayer Player) { this.Player = Player; }

    public boolean changeGameModeForPlayer(GameType Mode) {
        boolean Changed = this.Mode != Mode;
        this.Mode = Mode;
        return Changed;
    }

    public boolean isCreative() { return Mode == GameType.CREATIVE; }

    /**
     * Tool wear and break effects are skipped here, and drops use dropResources directly rather
     * than playerDestroy.
     */
    public boolean destroyBlock(BlockPos Position) {
        Level World = Player.level();
        BlockState State = World.getBlockState(Position);
        if (NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(World, Position, State, Player)).isCanceled())
            return false;
        if (isCreative())
            return State.getBlock().onDestroyedByPlayer(State, World, Position, Player, false, State.getFluidState());
        boolean CanHarvest = Player.hasCorrectToolForDrops(State);
        boolean Removed = State.getBlock().onDestroyedByPlayer(State, World, Position, Player, CanHarvest, State.getFluidState());
        if (Removed && CanHarvest)
            Block.dropResources(State, World, Position);
        return Removed;
    }
}
