/*
 * Block palettes for camps, one per biome family. Each holds surface, soil, stone and accent
 * blocks, a wood name and a plant-removal flag. ForBiome picks a theme from a biome holder, and
 * Foundation gives the base block for each theme.
 */
package com.lanvatro.simpleindustries.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public enum CampTheme {
    PLAINS(Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.STONE, Blocks.TUFF, "oak", false),
    TAIGA(Blocks.PODZOL, Blocks.DIRT, Blocks.STONE, Blocks.TUFF, "spruce", false),
    SAVANNA(Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.STONE, Blocks.TUFF, "acacia", false),
    BADLANDS(Blocks.TERRACOTTA, Blocks.RED_SANDSTONE, Blocks.TERRACOTTA, Blocks.ORANGE_TERRACOTTA, "acacia", true),
    DESERT(Blocks.SAND, Blocks.SANDSTONE, Blocks.SANDSTONE, Blocks.CUT_SANDSTONE, "oak", true),
    MOUNTAIN(Blocks.STONE, Blocks.STONE, Blocks.STONE, Blocks.TUFF, "spruce", true),
    SWAMP(Blocks.MUD, Blocks.PACKED_MUD, Blocks.STONE, Blocks.MUD, "mangrove", false),
    LUSH(Blocks.MOSS_BLOCK, Blocks.ROOTED_DIRT, Blocks.STONE, Blocks.MOSS_BLOCK, "oak", false),
    NETHER(Blocks.NETHERRACK, Blocks.NETHERRACK, Blocks.BLACKSTONE, Blocks.BASALT, "crimson", true),
    CRIMSON(Blocks.CRIMSON_NYLIUM, Blocks.NETHERRACK, Blocks.BLACKSTONE, Blocks.BASALT, "crimson", true),
    WARPED(Blocks.WARPED_NYLIUM, Blocks.NETHERRACK, Blocks.BLACKSTONE, Blocks.BASALT, "warped", true),
    SOUL(Blocks.SOUL_SAND, Blocks.SOUL_SOIL, Blocks.BASALT, Blocks.BLACKSTONE, "crimson", true),
    BASALT(Blocks.BLACKSTONE, Blocks.BLACKSTONE, Blocks.BASALT, Blocks.BLACKSTONE, "crimson", true);

    public final Block Surface;
    public final Block Soil;
    public final Block Stone;
    public final Block Accent;
    /**
     * Kept as a bare name such as "oak" rather than a block, unlike the other palette fields.
     */
    public final String Wood;
    /**
     * True for the badlands, desert, mountain and all Nether themes; false for the rest.
     */
    public final boolean RemovePlants;

    CampTheme(Block Surface, Block Soil, Block Stone, Block Accent, String Wood, boolean RemovePlants) {
        this.Surface = Surface;
        this.Soil = Soil;
        this.Stone = Stone;
        this.Accent = Accent;
        this.Wood = Wood;
        this.RemovePlants = RemovePlants;
    }

    /**
     * Chosen separately from Stone: DESERT gives sandstone, while PLAINS, TAIGA, SAVANNA and
     * MOUNTAIN fall to cobblestone.
     */
    public Block Foundation() {
        return switch (this) {
            case DESERT -> Blocks.SANDSTONE;
            case BADLANDS -> Blocks.RED_SANDSTONE;
            case LUSH, SWAMP -> Blocks.MOSSY_COBBLESTONE;
            case NETHER, CRIMSON, WARPED, SOUL, BASALT -> Blocks.BLACKSTONE;
            default -> Blocks.COBBLESTONE;
        };
    }

    private static boolean Tag(Holder<Biome> Biome, String Path) {
        // The path is placed in the minecraft namespace, so "is_taiga" tests the biome against
        // minecraft:is_taiga.
        return Biome.is(TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(Path)));
    }

    /**
     * Checks run in order and the first match wins, so reordering changes results. The Nether flag
     * alone picks the branch, so an overworld biome passed with it set becomes NETHER.
     */
    public static CampTheme ForBiome(Holder<Biome> Biome, boolean Nether) {
        if (Nether) {
            if (Biome.is(Biomes.CRIMSON_FOREST)) {
                return CRIMSON;
            }
            if (Biome.is(Biomes.WARPED_FOREST)) {
                return WARPED;
            }
            if (Biome.is(Biomes.SOUL_SAND_VALLEY)) {
                return SOUL;
            }
            if (Biome.is(Biomes.BASALT_DELTAS)) {
                return BASALT;
            }
            // Nether biomes not listed above, such as nether wastes, use the generic Nether
            // palette.
            return NETHER;
        }

        // Desert is tested before the badlands, taiga and savanna tags, so it wins if a biome
        // matches more than one.
        if (Biome.is(Biomes.DESERT)) {
            return DESERT;
        }
        if (Tag(Biome, "is_badlands")) {
            return BADLANDS;
        }
        if (Tag(Biome, "is_taiga")) {
            return TAIGA;
        }
        if (Tag(Biome, "is_savanna")) {
            return SAVANNA;
        }
        if (Biome.is(Biomes.SWAMP) || Biome.is(Biomes.MANGROVE_SWAMP)) {
            return SWAMP;
        }
        // Meadow is taken before the mountain and hill tags, so it gets the plains palette even
        // when those tags also include it.
        if (Biome.is(Biomes.MEADOW)) {
            return PLAINS;
        }
        if (Tag(Biome, "is_mountain") || Tag(Biome, "is_hill") || Biome.is(Biomes.GROVE)) {
            return MOUNTAIN;
        }
        // Any biome matching nothing above, including oceans or other unlisted ones, falls back to
        // plains.
        return PLAINS;
    }
}
