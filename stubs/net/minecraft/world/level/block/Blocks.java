// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.common.Tags;

public final class Blocks {
    public static final Block AIR = Register("air", Properties.of().air()), STONE = Stone("stone", 1.5F), GRASS_BLOCK = Soft("grass_block", 0.6F);
    public static final Block DIRT = Soft("dirt", 0.5F), PODZOL = Soft("podzol", 0.5F), ROOTED_DIRT = Soft("rooted_dirt", 0.5F);
    public static final Block MUD = Soft("mud", 0.5F), PACKED_MUD = Soft("packed_mud", 1.0F), MOSS_BLOCK = Soft("moss_block", 0.1F);
    public static final Block MOSS_CARPET = Register("moss_carpet", Properties.of().strength(0.1F).noOcclusion());
    public static final Block SAND = Soft("sand", 0.5F), SANDSTONE = Stone("sandstone", 0.8F), CUT_SANDSTONE = Stone("cut_sandstone", 0.8F);
    public static final Block RED_SANDSTONE = Stone("red_sandstone", 0.8F), TERRACOTTA = Stone("terracotta", 1.25F), ORANGE_TERRACOTTA = Stone("orange_terracotta", 1.25F);
    public static final Block TUFF = Stone("tuff", 1.5F), COBBLESTONE = Stone("cobblestone", 2.0F), MOSSY_COBBLESTONE = Stone("mossy_cobblestone", 2.0F);
    public static final Block ANDESITE = Stone("andesite", 1.5F), POLISHED_ANDESITE = Stone("polished_andesite", 1.5F), NETHERRACK = Stone("netherrack", 0.4F);
    public static final Block CRIMSON_NYLIUM = Stone("crimson_nylium", 0.4F), WARPED_NYLIUM = Stone("warped_nylium", 0.4F), SOUL_SAND = Soft("soul_sand", 0.5F);
    public static final Block SOUL_SOIL = Soft("soul_soil", 0.5F), BLACKSTONE = Stone("blackstone", 1.5F), BASALT = Stone("basalt", 1.25F);
    public static final Block COAL_ORE = Stone("coal_ore", 3.0F), IRON_ORE = Stone("iron_ore", 3.0F), COPPER_ORE = Stone("copper_ore", 3.0F);
    public static final Block GOLD_ORE = Stone("gold_ore", 3.0F), REDSTONE_ORE = Stone("redstone_ore", 3.0F), LAPIS_ORE = Stone("lapis_ore", 3.0F);
    public static final Block DIAMOND_ORE = Stone("diamond_ore", 3.0F), EMERALD_ORE = Stone("emerald_ore", 3.0F), NETHER_QUARTZ_ORE = Stone("nether_quartz_ore", 3.0F);
    public static final Block NETHER_GOLD_ORE = Stone("nether_gold_ore", 3.0F), ANCIENT_DEBRIS = Stone("ancient_debris", 30.0F), RAW_IRON_BLOCK = Stone("raw_iron_block", 5.0F);
    public static final Block RAW_COPPER_BLOCK = Stone("raw_copper_block", 5.0F), RAW_GOLD_BLOCK = Stone("raw_gold_block", 5.0F), COAL_BLOCK = Stone("coal_block", 5.0F);
    public static final Block QUARTZ_BLOCK = Stone("quartz_block", 0.8F), REDSTONE_BLOCK = Stone("redstone_block", 5.0F), LAPIS_BLOCK = Stone("lapis_block", 3.0F);
    public static final Block DIAMOND_BLOCK = Stone("diamond_block", 5.0F), EMERALD_BLOCK = Stone("emerald_block", 5.0F), FURNACE = Stone("furnace", 3.5F);
    public static final Block OAK_PLANKS = Wood("oak_planks"), SPRUCE_PLANKS = Wood("spruce_planks"), CRIMSON_PLANKS = Wood("crimson_planks");
    public static final Block OAK_LOG = Wood("oak_log"), SPRUCE_LOG = Wood("spruce_log"), STRIPPED_SPRUCE_LOG = Wood("stripped_spruce_log");
    public static final Block CRIMSON_STEM = Wood("crimson_stem");
    public static final Block OAK_LEAVES = Register("oak_leaves", Properties.of().strength(0.2F).noOcclusion());
    public static final Block SHORT_GRASS = Plant("short_grass"), TALL_GRASS = Plant("tall_grass"), POPPY = Plant("poppy");
    public static final Block STRUCTURE_BLOCK = Register("structure_block", Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block MOVING_PISTON = Register("moving_piston", Properties.of().strength(-1.0F).noOcclusion().pushReaction(PushReaction.BLOCK));
    public static final Block LAVA = Fluid("lava");

    static {
        // Fills block tags in code, whereas Minecraft reads them from data packs.
        var Tags = BuiltInRegistries.BLOCK;
        Tags.AddToTag(BlockTags.NEEDS_STONE_TOOL, IRON_ORE, COPPER_ORE, LAPIS_ORE, RAW_IRON_BLOCK, RAW_COPPER_BLOCK, LAPIS_BLOCK);
        Tags.AddToTag(BlockTags.NEEDS_IRON_TOOL, GOLD_ORE, REDSTONE_ORE, DIAMOND_ORE, EMERALD_ORE, RAW_GOLD_BLOCK, DIAMOND_BLOCK, EMERALD_BLOCK);
        Tags.AddToTag(BlockTags.NEEDS_DIAMOND_TOOL, ANCIENT_DEBRIS);
        Tags.AddToTag(net.neoforged.neoforge.common.Tags.Blocks.ORES, COAL_ORE, IRON_ORE, COPPER_ORE, GOLD_ORE, REDSTONE_ORE, LAPIS_ORE,
            DIAMOND_ORE, EMERALD_ORE, NETHER_QUARTZ_ORE, NETHER_GOLD_ORE, ANCIENT_DEBRIS);
        Tags.AddToTag(BlockTags.LOGS, OAK_LOG, SPRUCE_LOG, STRIPPED_SPRUCE_LOG, CRIMSON_STEM);
        Tags.AddToTag(BlockTags.LEAVES, OAK_LEAVES);
        Tags.AddToTag(BlockTags.FLOWERS, POPPY);
    }

    private static Block Register(String Id, Properties Properties) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(Id), new Block(Properties)); }

    /**
     * One value sets both hardness and blast resistance, whereas Minecraft gives stone-like blocks
     * a separate, higher resistance, such as 6 for stone.
     */
    private static Block Stone(String Id, float Hardness) {
        Block Stone = Register(Id, Properties.of().requiresCorrectToolForDrops().strength(Hardness));
        BuiltInRegistries.BLOCK.AddToTag(BlockTags.MINEABLE_WITH_PICKAXE, Stone);
        return Stone;
    }

    /**
     * Adds no mineable tag, unlike Minecraft, where dirt, sand, logs and similar blocks are tagged
     * as mineable with a shovel or an axe.
     */
    private static Block Soft(String Id, float Hardness) { return Register(Id, Properties.of().strength(Hardness)); }
    private static Block Wood(String Id) { return Soft(Id, 2.0F); }
    private static Block Plant(String Id) { return Register(Id, Properties.of().noOcclusion().pushReaction(PushReaction.DESTROY)); }

    private static Block Fluid(String Id) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(Id),
            new Block(Properties.of().strength(100.0F).noOcclusion()) {
                public FluidState getFluidState(BlockState State) { return new FluidState(Id); }
            });
    }
}
