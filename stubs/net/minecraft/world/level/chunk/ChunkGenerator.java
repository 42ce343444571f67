// Stand-in for Minecraft's ChunkGenerator.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final BiomeSource Biomes;
    private final int SeaLevel;
    private final BlockState[] Layers;

    public ChunkGenerator(BiomeSource Biomes, int SeaLevel, BlockState... Layers) {
        this.Biomes = Biomes;
        this.SeaLevel = SeaLevel;
        this.Layers = Layers;
    }

    public BiomeSource getBiomeSource() { return Biomes; }
    public int getSeaLevel() { return SeaLevel; }
    /**
     * Every column gets the same fixed layers here, with X, Z and Random ignored.
     */
    public NoiseColumn getBaseColumn(int X, int Z, LevelHeightAccessor Height, RandomState Random) { return new NoiseColumn(Height.getMinBuildHeight(), Layers.clone()); }
}
