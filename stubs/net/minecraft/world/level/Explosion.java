// Stand-in for Minecraft's Explosion.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public class Explosion {
    private final Level World;
    private final BlockPos Centre;
    private final float Radius;

    public Explosion(Level World, BlockPos Centre, float Radius) {
        this.World = World;
        this.Centre = Centre;
        this.Radius = Radius;
    }

    public void explode() {
        List<BlockPos> Affected = new ArrayList<>();
        int Reach = (int) Math.ceil(Radius);
        for (int X = -Reach; X <= Reach; X++)
            for (int Y = -Reach; Y <= Reach; Y++)
                for (int Z = -Reach; Z <= Reach; Z++) {
                    BlockPos Position = Centre.offset(X, Y, Z);
                    // Takes every non-air block in the sphere and ignores blast resistance, unlike
                    // Minecraft's ray-traced explosion.
                    if (Position.distSqr(Centre) <= Radius * Radius && !World.getBlockState(Position).isAir())
                        Affected.add(Position);
                }
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(World, this, Affected));
        for (BlockPos Position : Affected) {
            BlockState State = World.getBlockState(Position);
            State.getBlock().onBlockExploded(State, World, Position, this);
        }
    }
}
