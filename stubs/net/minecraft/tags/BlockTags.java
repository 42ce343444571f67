// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only these seven block tags exist in this stub; the real class declares many more.
 */
public final class BlockTags {
    public static final TagKey<Block> LOGS = Create("logs"), LEAVES = Create("leaves");
    public static final TagKey<Block> FLOWERS = Create("flowers"), MINEABLE_WITH_PICKAXE = Create("mineable/pickaxe");
    public static final TagKey<Block> NEEDS_STONE_TOOL = Create("needs_stone_tool"), NEEDS_IRON_TOOL = Create("needs_iron_tool");
    public static final TagKey<Block> NEEDS_DIAMOND_TOOL = Create("needs_diamond_tool");
    private static TagKey<Block> Create(String Name) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(Name)); }
}
