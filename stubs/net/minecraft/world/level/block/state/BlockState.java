// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> Values) {
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> Property) {
        if (!Values.containsKey(Property))
            throw new IllegalArgumentException("Cannot get property " + Property + " as it does not exist in " + getBlock);
        return (T) Values.get(Property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> Property, V Value) {
        if (!Values.containsKey(Property) || !Property.getPossibleValues().contains(Value))
            throw new IllegalArgumentException("Cannot set property " + Property + " to " + Value + " on " + getBlock);
        Map<Property<?>, Comparable<?>> Changed = new LinkedHashMap<>(Values);
        Changed.put(Property, Value);
        // A fresh record is built on every call, unlike Minecraft, which returns a shared cached
        // state, so states must be compared with equals, not ==.
        return new BlockState(getBlock, Changed);
    }

    public boolean hasProperty(Property<?> Property) { return Values.containsKey(Property); }
    public Collection<Property<?>> getProperties() { return Values.keySet(); }
    public boolean is(Block Block) { return getBlock == Block; }
    public boolean is(TagKey<Block> Tag) { return BuiltInRegistries.BLOCK.IsTagged(Tag, getBlock); }
    public boolean isAir() { return getBlock.properties.IsAir; }
    /**
     * The flag set by noOcclusion or air decides this here, with World and Position unused, while
     * Minecraft works it out from the state's occlusion shape.
     */
    public boolean isSolidRender(BlockGetter World, BlockPos Position) { return getBlock.properties.Solid; }
    public boolean hasBlockEntity() { return getBlock instanceof EntityBlock; }
    public boolean requiresCorrectToolForDrops() { return getBlock.properties.RequiresTool; }
    public float getDestroySpeed(BlockGetter World, BlockPos Position) { return getBlock.properties.Hardness; }
    public FluidState getFluidState() { return getBlock.getFluidState(this); }
    public PushReaction getPistonPushReaction() { return getBlock.getPistonPushReaction(this); }
    public BlockState rotate(Rotation Rotation) { return getBlock.rotate(this, Rotation); }
    public MenuProvider getMenuProvider(Level World, BlockPos Position) { return getBlock.getMenuProvider(this, World, Position); }
    public InteractionResult useWithoutItem(Level World, Player Player, BlockHitResult Hit) { return getBlock.useWithoutItem(this, World, Hit.getBlockPos(), Player, Hit); }
    public float getDestroyProgress(Player Player, BlockGetter World, BlockPos Position) { return getBlock.getDestroyProgress(this, Player, World, Position); }
    public void onRemove(Level World, BlockPos Position, BlockState NewState, boolean Moving) { getBlock.onRemove(this, World, Position, NewState, Moving); }
    public String toString() { return BuiltInRegistries.BLOCK.getKey(getBlock) + Values.toString(); }
}
