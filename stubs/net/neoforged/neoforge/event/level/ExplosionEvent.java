// Stand-in for NeoForge's ExplosionEvent.
package net.neoforged.neoforge.event.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.Event;

public abstract class ExplosionEvent extends Event {
    private final Level World;

    /**
     * The Blast argument is dropped, so there is no getExplosion here, unlike NeoForge, which
     * keeps the explosion.
     */
    protected ExplosionEvent(Level World, Explosion Blast) {
        this.World = World;
    }

    public Level getLevel() { return World; }

    public static class Detonate extends ExplosionEvent {
        private final List<BlockPos> Affected;
        public Detonate(Level World, Explosion Blast, List<BlockPos> Affected) {
            super(World, Blast);
            this.Affected = Affected;
        }
        public List<BlockPos> getAffectedBlocks() { return Affected; }
    }
}
