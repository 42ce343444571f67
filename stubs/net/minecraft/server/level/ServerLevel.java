// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel {
    private final StructureManager Structures = new StructureManager();
    public ServerLevel() { super(false); }

    /**
     * Only block entities tick here; Minecraft also ticks entities, chunks and weather.
     */
    public void tick() {
        for (BlockEntity Entity : new ArrayList<>(BlockEntities.values())) {
            BlockState State = getBlockState(Entity.getBlockPos());
            if (!Entity.isRemoved() && State.getBlock() instanceof EntityBlock Holder)
                Tick(Holder, State, Entity, Entity.getType());
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void Tick(EntityBlock Holder, BlockState State, BlockEntity Entity, BlockEntityType<T> Type) {
        BlockEntityTicker<T> Ticker = Holder.getTicker(this, State, Type);
        if (Ticker != null)
            Ticker.tick(this, Entity.getBlockPos(), State, (T) Entity);
    }

    public StructureManager structureManager() { return Structures; }
    public List<Entity> getAllEntities() { return List.copyOf(Entities); }
}
