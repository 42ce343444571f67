// Stand-in for Minecraft 1.21.1's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.common.Tags;

public final class Blocks {
    public static final Block AIR = Register("air", Properties.of().air());
    public static final Block STONE = Stone("stone", 1.5F);
    public static final Block GRASS_BLOCK = Register("grass_block", Properties.of().strength(0.6F));
    public static final Block DIRT = Register("dirt", Properties.of().strength(0.5F));
    public static final Block PODZOL = Register("podzol", Properties.of().strength(0.5F));
    public static final Block ROOTED_DIRT = Register("rooted_dirt", Properties.of().strength(0.5F));
    public static final Block MUD = Register("mud", Properties.of().strength(0.5F));
    public static final Block PACKED_MUD = Register("packed_mud", Properties.of().strength(1.0F));
    public static final Block MOSS_BLOCK = Register("moss_block", Properties.of().strength(0.1F));
    public static final Block MOSS_CARPET = Register("moss_carpet", Properties.of().strength(0.1F).noOcclusion());
    public static final Block SAND = Register("sand", Properties.of().strength(0.5F));
    public static final Block SANDSTONE = Stone("sandstone", 0.8F);
    public static final Block CUT_SANDSTONE = Stone("cut_sandstone", 0.8F);
    public static final Block RED_SANDSTONE = Stone("red_sandstone", 0.8F);
    public static final Block TERRACOTTA = Stone("terracotta", 1.25F);
    public static final Block ORANGE_TERRACOTTA = Stone("orange_terracotta", 1.25F);
    public static final Block TUFF = Stone("tuff", 1.5F);
    public static final Block COBBLESTONE = Stone("cobblestone", 2.0F);
    public static final Block MOSSY_COBBLESTONE = Stone("mossy_cobblestone", 2.0F);
    public static final Block ANDESITE = Stone("andesite", 1.5F);
    public static final Block POLISHED_ANDESITE = Stone("polished_andesite", 1.5F);
    public static final Block NETHERRACK = Stone("netherrack", 0.4F);
    public static final Block CRIMSON_NYLIUM = Stone("crimson_nylium", 0.4F);
    public static final Block WARPED_NYLIUM = Stone("warped_nylium", 0.4F);
    public static final Block SOUL_SAND = Register("soul_sand", Properties.of().strength(0.5F));
    public static final Block SOUL_SOIL = Register("soul_soil", Properties.of().strength(0.5F));
    public static final Block BLACKSTONE = Stone("blackstone", 1.5F);
    public static final Block BASALT = Stone("basalt", 1.25F);
    public static final Block COAL_ORE = Stone("coal_ore", 3.0F);
    public static final Block IRON_ORE = Stone("iron_ore", 3.0F);
    public static final Block COPPER_ORE = Stone("copper_ore", 3.0F);
    public static final Block GOLD_ORE = Stone("gold_ore", 3.0F);
    public static final Block REDSTONE_ORE = Stone("redstone_ore", 3.0F);
    public static final Block LAPIS_ORE = Stone("lapis_ore", 3.0F);
    public static final Block DIAMOND_ORE = Stone("diamond_ore", 3.0F);
    public static final Block EMERALD_ORE = Stone("emerald_ore", 3.0F);
    public static final Block NETHER_QUARTZ_ORE = Stone("nether_quartz_ore", 3.0F);
    public static final Block NETHER_GOLD_ORE = Stone("nether_gold_ore", 3.0F);
    public static final Block ANCIENT_DEBRIS = Stone("ancient_debris", 30.0F);
    public static final Block RAW_IRON_BLOCK = Stone("raw_iron_block", 5.0F);
    public static final Block RAW_COPPER_BLOCK = Stone("raw_copper_block", 5.0F);
    public static final Block RAW_GOLD_BLOCK = Stone("raw_gold_block", 5.0F);
    public static final Block COAL_BLOCK = Stone("coal_block", 5.0F);
    public static final Block QUARTZ_BLOCK = Stone("quartz_block", 0.8F);
    public static final Block REDSTONE_BLOCK = Stone("redstone_block", 5.0F);
    public static final Block LAPIS_BLOCK = Stone("lapis_block", 3.0F);
    public static final Block DIAMOND_BLOCK = Stone("diamond_block", 5.0F);
    public static final Block EMERALD_BLOCK = Stone("emerald_block", 5.0F);
    public static final Block FURNACE = Stone("furnace", 3.5F);
    public static final Block OAK_PLANKS = Wood("oak_planks");
    public static final Block SPRUCE_PLANKS = Wood("spruce_planks");
    public static final Block CRIMSON_PLANKS = Wood("crimson_planks");
    public static final Block OAK_LOG = Wood("oak_log");
    public static final Block SPRUCE_LOG = Wood("spruce_log");
    public static final Block STRIPPED_SPRUCE_LOG = Wood("stripped_spruce_log");
    public static final Block CRIMSON_STEM = Wood("crimson_stem");
    public static final Block OAK_LEAVES = Register("oak_leaves", Properties.of().strength(0.2F).noOcclusion());
    public static final Block SHORT_GRASS = Plant("short_grass");
    public static final Block TALL_GRASS = Plant("tall_grass");
    public static final Block POPPY = Plant("poppy");
    public static final Block STRUCTURE_BLOCK = Register("structure_block", Properties.of().strength(-1.0F, 3600000.0F));
    public static final Block MOVING_PISTON = Register("moving_piston", Properties.of().strength(-1.0F).noOcclusion().pushReaction(PushReaction.BLOCK));
    public static final Block LAVA = Fluid("lava");

    static {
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

    // Mined with a pickaxe, and dropping nothing without one.
    private static Block Stone(String Id, float Hardness) {
        Block Stone = Register(Id, Properties.of().requiresCorrectToolForDrops().strength(Hardness));
        BuiltInRegistries.BLOCK.AddToTag(BlockTags.MINEABLE_WITH_PICKAXE, Stone);
        return Stone;
    }

    private static Block Wood(String Id) { return Register(Id, Properties.of().strength(2.0F)); }

    private static Block Plant(String Id) { return Register(Id, Properties.of().noOcclusion().pushReaction(PushReaction.DESTROY)); }

    private static Block Fluid(String Id) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(Id),
            new Block(Properties.of().strength(100.0F).noOcclusion()) {
                @Override
                public FluidState getFluidState(BlockState State) { return new FluidState(Id); }
            });
    }
}
