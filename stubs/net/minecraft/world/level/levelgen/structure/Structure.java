// Stand-in for Minecraft's Structure.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonObject;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    protected final StructureSettings settings;
    protected Structure(StructureSettings Settings) { this.settings = Settings; }

    public record StructureSettings(List<Holder<Biome>> biomes) {
        public static final MapCodec<StructureSettings> CODEC = StructureSettings::Decode;
        private static DataResult<StructureSettings> Decode(JsonObject Json) {
            String Biomes = Json.has("biomes") ? Json.get("biomes").getAsString() : "";
            // Only a tag string is accepted here, while Minecraft's codec also takes a single
            // biome id or a list of them.
            if (!Biomes.startsWith("#"))
                return DataResult.error(() -> "Biomes must be a biome tag: " + Json);
            var Tag = TagKey.create(Registries.BIOME, ResourceLocation.parse(Biomes.substring(1)));
            return DataResult.success(new StructureSettings(BuiltInRegistries.BIOME.getTag(Tag).orElse(List.of())));
        }
    }

    protected static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> Instance) { return StructureSettings.CODEC.forGetter(Value -> Value.settings); }
    public List<Holder<Biome>> biomes() { return settings.biomes(); }
    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext Context);
    public abstract StructureType<?> type();

    public StructureStart generate(GenerationContext Context) {
        Optional<GenerationStub> Stub = findGenerationPoint(Context).filter(Found -> Context.validBiome().test(Context.biomeSource()
            .getNoiseBiome(QuartPos.fromBlock(Found.position().getX()), QuartPos.fromBlock(Found.position().getY()),
                QuartPos.fromBlock(Found.position().getZ()), Context.randomState().sampler())));
        StructurePiecesBuilder Builder = new StructurePiecesBuilder();
        Stub.ifPresent(Found -> Found.generator().accept(Builder));
        // A start with no pieces comes back when nothing is found, where Minecraft returns its
        // shared invalid start; isValid is false either way.
        return new StructureStart(this, Context.chunkPos(), Builder.build());
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }

    public record GenerationContext(ChunkGenerator chunkGenerator, BiomeSource biomeSource, RandomState randomState,
                                    StructureTemplateManager structureTemplateManager, RandomSource random, ChunkPos chunkPos,
                                    LevelHeightAccessor heightAccessor, Predicate<Holder<Biome>> validBiome) {
        public GenerationContext(ChunkGenerator Generator, RandomState Random, StructureTemplateManager Manager, long Seed,
                                 ChunkPos Chunk, LevelHeightAccessor Height, Predicate<Holder<Biome>> ValidBiome) {
            this(Generator, Generator.getBiomeSource(), Random, Manager,
                RandomSource.create(Seed + Chunk.x() * 341873128712L + Chunk.z() * 132897987541L), Chunk, Height, ValidBiome);
        }
    }
}
