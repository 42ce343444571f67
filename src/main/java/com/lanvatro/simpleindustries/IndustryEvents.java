/*
 * Hooks game events to protect industry blocks. A break is cancelled when the mine block's own
 * rule rejects the player. Explosions drop industry positions from their affected list while
 * breaking is disabled in the config. Both checks also look inside piston-moving block entities,
 * so a machine in transit is still recognised.
 */
package com.lanvatro.simpleindustries;

import com.lanvatro.simpleindustries.block.IronMineBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

@EventBusSubscriber(modid = "simpleindustries")
public final class IndustryEvents {
    /**
     * The && binds tighter than ||, so this is true either for a placed mine block or for a moving
     * piston entity that carries one.
     */
    private static boolean IsIndustry(Level World, BlockPos Position) {
        return World.getBlockState(Position).getBlock() instanceof IronMineBlock
            || World.getBlockEntity(Position) instanceof PistonMovingBlockEntity Moving
            && Moving.getMovedState().getBlock() instanceof IronMineBlock;
    }

    @SubscribeEvent
    public static void OnBreak(BlockEvent.BreakEvent Event) {
        // getLevel yields a LevelAccessor, and only a full Level is checked, so other accessors
        // let the break go ahead.
        if (!(Event.getLevel() instanceof Level World)) {
            return;
        }
        var State = World.getBlockState(Event.getPos());
        // A machine being pushed by a piston is checked by the state it carries
        if (World.getBlockEntity(Event.getPos()) instanceof PistonMovingBlockEntity Moving) {
            State = Moving.getMovedState();
        }
        if (State.getBlock() instanceof IronMineBlock Mine
            && !Mine.CanPlayerBreak(Event.getPlayer())) {
            Event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void OnExplosion(ExplosionEvent.Detonate Event) {
        // When breaking is allowed, explosions are left untouched here.
        if (!IndustryConfig.CanBreakIndustries()) {
            Event.getAffectedBlocks().removeIf(Position -> IsIndustry(Event.getLevel(), Position));
        }
    }

    private IndustryEvents() {
    }
}
