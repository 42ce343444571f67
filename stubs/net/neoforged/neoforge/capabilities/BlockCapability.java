// Stand-in for NeoForge's BlockCapability.
package net.neoforged.neoforge.capabilities;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * createSided ignores Type and builds a new instance on every call, while NeoForge returns one
 * shared instance per name.
 */
public final class BlockCapability<T, C> {
    private final ResourceLocation Name;
    private final Map<Block, List<IBlockCapabilityProvider<T, C>>> Providers = new HashMap<>();
    private BlockCapability(ResourceLocation Name) { this.Name = Name; }
    public static <T> BlockCapability<T, net.minecraft.core.Direction> createSided(ResourceLocation Name, Class<T> Type) { return new BlockCapability<>(Name); }
    public ResourceLocation name() { return Name; }
    void Register(Block Target, IBlockCapabilityProvider<T, C> Provider) {
        Providers.computeIfAbsent(Target, Key -> new ArrayList<>()).add(Provider);
    }

    public T getCapability(Level World, BlockPos Position, BlockState State, BlockEntity Entity, C Context) {
        for (IBlockCapabilityProvider<T, C> Provider : Providers.getOrDefault(State.getBlock(), List.of())) {
            T Found = Provider.getCapability(World, Position, State, Entity, Context);
            if (Found != null)
                return Found;
        }
        return null;
    }

    @FunctionalInterface
    interface IBlockCapabilityProvider<T, C> {
        T getCapability(Level World, BlockPos Position, BlockState State, BlockEntity Entity, C Context);
    }
}
