/*
 * Builds a camp template from a small test scene, generates the named camp structure over a
 * single-biome chunk generator and reads back what it placed into a second level. At lays out the
 * shared coordinates, and Place wires the scene, template, biome source and generation together.
 * The tests compare the placed blocks per biome and seed, then call the selection and placement
 * rules directly.
 */
package com.lanvatro.simpleindustries.worldgen;

import static com.lanvatro.simpleindustries.IndustryType.*;
import static com.lanvatro.simpleindustries.worldgen.RandomCampStructure.*;
import static net.minecraft.world.level.biome.Biomes.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lanvatro.simpleindustries.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class CampTest {
    private static BlockState[] Ground(Block Top) {
        var Stone = STONE.defaultBlockState();
        return new BlockState[] {Stone, Stone, Stone, Top.defaultBlockState()};
    }

    /**
     * Indexes 0 to 11 fill a 3×2×2 box from (8, Y, 8): X comes from Index % 3, Z from Index / 3 %
     * 2 and height from Index / 6, so Index 7 gives (9, Y + 1, 8). Indexes 12 to 15 form a column
     * at (8, 8) at Y − 1, Y − 2, Y + 3 and Y + 4.
     */
    private static BlockPos At(int Index, int Y) {
        return Index < 12 ? new BlockPos(8 + Index % 3, Y + Index / 6, 8 + Index / 3 % 2) : new BlockPos(8, Y + (Index < 14 ? 11 - Index : Index - 11), 8);
    }

    private static String Place(String Name, ResourceKey<Biome> Biome, long Seed, int Y, BlockState... Layers) {
        ModLoader.load();
        var Camp = BuiltInRegistries.STRUCTURE.get(ResourceLocation.parse("simpleindustries:" + Name));
        var Scene = new ServerLevel();
        var World = new ServerLevel();
        // From index 5 onward each position takes Blocks[Index − 5], so the scene holds dirt, an
        // iron mine, iron ore, a raw iron block and so on up to spruce planks at index 11. Lower
        // indexes are grass blocks, and the column gets air, stone, an oak log and leaves.
        Block[] Blocks = {DIRT, IRON.GetBlock(), IRON_ORE, RAW_IRON_BLOCK, OAK_PLANKS, SHORT_GRASS, SPRUCE_PLANKS, AIR, STONE, OAK_LOG, OAK_LEAVES};
        for (int Index = 0; Index < 16; Index++)
            (Index < 12 ? Scene : World).setBlock(At(Index, Index < 12 ? 0 : Y), (Index < 5 ? GRASS_BLOCK : Blocks[Index - 5]).defaultBlockState().rotate(Rotation.CLOCKWISE_90), 3);
        var Manager = new StructureTemplateManager();
        // The template is captured from the 3×2×2 scene box and stored under the camp's name.
        Manager.getOrCreate(ResourceLocation.parse("simpleindustries:camp/" + Name)).fillFromWorld(Scene, At(0, 0), new BlockPos(3, 2, 2));
        var Source = new BiomeSource() {
            public Holder<Biome> getNoiseBiome(int X, int Z, int W, Climate.Sampler Sampler) { return BuiltInRegistries.BIOME.getHolderOrThrow(Biome); }
        };
        // Layers are the column of block states the generator offers as terrain; a call without
        // any gives the camp no ground.
        var Start = Camp.generate(new Structure.GenerationContext(new ChunkGenerator(Source, 0, Layers), new RandomState(), Manager, Seed,
            new ChunkPos(0, 0), LevelHeightAccessor.create(0, 128), Camp.biomes()::contains));
        Start.placeInChunk(World);
        String Seen = "";
        for (int Index = 4; Index < 16; Index++)
            Seen += World.getBlockState(At(Index, Y)) + " ";
        // Null means the structure produced no pieces; otherwise namespaces and empty property
        // braces are stripped.
        return Start.getPieces().isEmpty() ? null : Seen.replaceAll("\\w+:|\\{}", "").trim();
    }

    @Test
    void CampsTakeTheirIndustryAndTheme() {
        var Mine = "_mine{facing=EAST, lit=false} ";
        var Below = " spruce_planks cobblestone stone air air";
        // Plains with this seed swap the iron mine, ore and block for diamond ones, fill the air
        // below with cobblestone and clear the log and leaves above. Desert turns grass to sand,
        // dirt to sandstone and cobblestone to sandstone, and drops the short grass.
        assertEquals("grass_block dirt diamond" + Mine + "diamond_ore diamond_block oak_planks short_grass" + Below, Place("camp", PLAINS, 3699667, 3, Ground(GRASS_BLOCK)));
        assertEquals("sand sandstone copper" + Mine + "copper_ore raw_copper_block oak_planks air" + Below.replace("cobble", "sand"), Place("camp", DESERT, 199982, 3, Ground(SAND)));
        assertEquals("netherrack netherrack netherite" + Mine + "netherrack netherrack crimson_planks air crimson_planks blackstone stone air air",
            Place("nether_camp", NETHER_WASTES, 3699667, 2, Ground(NETHERRACK)));
        // An underground lush-caves start puts moss where grass was.
        assertTrue(Place("camp", LUSH_CAVES, 3699667, 19, Collections.nCopies(20, STONE.defaultBlockState()).toArray(BlockState[]::new)).startsWith("moss_block"));
        assertTrue(Place("nether_camp", NETHER_WASTES, 2, 2, Ground(NETHERRACK)).contains("gold" + Mine + "nether_gold_ore"));
        // No layers, a lava surface and generation turned off for every industry each stop
        // placement.
        assertNull(Place("camp", PLAINS, 1, 3));
        assertFalse(CampSupport.CanPlace(List.of(new NoiseColumn(0, Ground(LAVA))), 4));
        try {
            for (var Type : IndustryType.values())
                IndustryConfig.GetSettings(Type).Generate().set(false);
            assertNull(Place("camp", PLAINS, 1, 3, Ground(GRASS_BLOCK)));
        } finally {
            IndustryConfig.Spec.acceptConfig();
        }
    }

    @Test
    void RulesPickPlaceAndThemeCamps() {
        ModLoader.load();
        var Choices = List.of(new Choice(QUARTZ, 5), new Choice(IRON, 1), new Choice(ZINC, 9));
        var Random = net.minecraft.util.RandomSource.create(1);
        // With random seed 1 the weighted pick gives iron, then quartz when its flag is true, and
        // a list holding only zinc gives nothing.
        assertEquals("[Optional[IRON], Optional[QUARTZ], Optional.empty]",
            List.of(PickIndustry(Choices, false, Random), PickIndustry(Choices, true, Random), PickIndustry(Choices.subList(2, 3), false, Random)).toString());
        var Low = new NoiseColumn(0, Ground(GRASS_BLOCK));
        var High = new NoiseColumn(2, Ground(GRASS_BLOCK));
        // CanPlace accepts a high and a low column at 6, but refuses once a second low column is
        // added or when a single column is asked for 40.
        assertTrue(CampSupport.CanPlace(List.of(High, Low), 6) && !CampSupport.CanPlace(List.of(High, Low, Low), 6) && !CampSupport.CanPlace(List.of(Low), 40));
        assertTrue(ExposedNetherFloor(List.of(Low), 3, 3) && !ExposedNetherFloor(List.of(Low), 2, 3));
        assertSame(CampTheme.CRIMSON, CampTheme.ForBiome(BuiltInRegistries.BIOME.getHolderOrThrow(CRIMSON_FOREST), true));
    }
}
