// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(String Name) {
    public static final FluidState EMPTY = new FluidState("empty");
    public boolean isEmpty() { return this.equals(EMPTY); }
    /**
     * Matches the tag id against the fluid name, not membership.
     */
    public boolean is(TagKey<Fluid> Tag) { return Tag.location().equals(ResourceLocation.withDefaultNamespace(Name)); }
    public BlockState createLegacyBlock() { return BuiltInRegistries.BLOCK.get(ResourceLocation.withDefaultNamespace(Name)).defaultBlockState(); }
}
