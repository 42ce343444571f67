/*
 * Places a camp built from one template per chosen spot, picking its industry, template, rotation
 * and height when the structure is placed. `findGenerationPoint` first makes a weighted industry
 * pick. It then draws a template and a rotation from the same random source, measures the
 * footprint, and finds a floor either at the surface or in the nether. Next it checks the biome,
 * including any lush cave below. Last, it wraps the template in a `CampVariantProcessor` built
 * from the choices. The fields come from the codec and are read-only copies.
 */
package com.lanvatro.simpleindustries.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.lanvatro.simpleindustries.IndustryConfig;
import com.lanvatro.simpleindustries.IndustryType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public final class RandomCampStructure extends Structure {
    public static final MapCodec<RandomCampStructure> CODEC = RecordCodecBuilder.mapCodec((builder) -> builder.group(
        settingsCodec(builder),
        ResourceLocation.CODEC.listOf().validate((values) -> values.isEmpty()
        ? DataResult.error(() -> "Camp templates must not be empty") : DataResult.success(values)).fieldOf("templates").forGetter((instance) -> instance.Templates),
        Codec.BOOL.fieldOf("nether").forGetter((instance) -> instance.Nether),
        Choice.CODEC.listOf().fieldOf("industries").forGetter((instance) -> instance.Industries)
    ).apply(builder, RandomCampStructure::new));
    private final List<ResourceLocation> Templates;
    private final boolean Nether;
    private final List<Choice> Industries;

    public record Choice(IndustryType Industry, double Weight) {
        public static final Codec<Choice> CODEC = RecordCodecBuilder.create(builder -> builder.group(
                CampVariantProcessor.INDUSTRY_CODEC.fieldOf("industry").forGetter(Choice::Industry),
                Codec.doubleRange(0.000001, 1000).fieldOf("weight").forGetter(Choice::Weight)
        ).apply(builder, Choice::new));
    }

    public RandomCampStructure(final StructureSettings Settings, final List<ResourceLocation> Templates,
            final boolean Nether, final List<Choice> Industries) {
        super(Settings);
        this.Templates = List.copyOf(Templates);
        this.Nether = Nether;
        this.Industries = List.copyOf(Industries);
    }

    /**
     * The nether allows only quartz, gold, coal and netherite. Everywhere else allows every
     * industry except quartz and netherite.
     */
    public static boolean Allowed(final IndustryType Industry, final boolean Nether) {
        return Nether
                ? Industry == IndustryType.QUARTZ || Industry == IndustryType.GOLD
                        || Industry == IndustryType.COAL || Industry == IndustryType.NETHERITE
                : Industry != IndustryType.QUARTZ && Industry != IndustryType.NETHERITE;
    }

    // Weighted random pick among the industries that may generate here
    public static Optional<IndustryType> PickIndustry(final List<Choice> Choices, final boolean Nether,
            final RandomSource Random) {
        // Entries that are not allowed here, are not available, or are disabled by configuration
        // are filtered out before the weights are summed.
        final List<Choice> Available = Choices.stream()
                .filter(Candidate -> Allowed(Candidate.Industry(), Nether) && Candidate.Industry().IsAvailable()
                        && IndustryConfig.CanGenerate(Candidate.Industry()))
                .toList();
        final double Total = Available.stream().mapToDouble(Choice::Weight).sum();
        if (Total <= 0) {
            return Optional.empty();
        }
        // Walks the cumulative weights until the roll goes negative. For example, with weights 1
        // and 3 (Total 4), a roll of 2.5 becomes 1.5 and then -1.5, so the second industry is
        // picked.
        double Roll = Random.nextDouble() * Total;
        for (final Choice Entry : Available) {
            Roll -= Entry.Weight();
            if (Roll < 0) {
                return Optional.of(Entry.Industry());
            }
        }
        // A fallback in case rounding keeps `Roll` from ever going negative.
        return Optional.empty();
    }

    public static ResourceLocation PickTemplate(final List<ResourceLocation> Templates,
            final RandomSource Random) {
        if (Templates.isEmpty()) {
            throw new IllegalArgumentException("Camp templates must not be empty");
        }
        return Templates.get(Random.nextInt(Templates.size()));
    }

    protected Optional<Structure.GenerationStub> findGenerationPoint(
            final Structure.GenerationContext Context) {
        // The industry, template and rotation are drawn in that order from one random source.
        // Reordering the draws changes which camp a given seed produces.
        final Optional<IndustryType> Selected = PickIndustry(this.Industries, this.Nether, Context.random());
        if (Selected.isEmpty()) return Optional.empty();
        final ResourceLocation Template = PickTemplate(this.Templates, Context.random());
        final Rotation Orientation = Rotation.getRandom(Context.random());
        // The template is measured at the chunk's middle column at y=0. Only the final height is
        // applied later.
        final BlockPos Anchor = new BlockPos(Context.chunkPos().getMiddleBlockX(), 0, Context.chunkPos().getMiddleBlockZ());
        final var Raw = StructurePoolElement.single(Template.toString()).apply(StructureTemplatePool.Projection.RIGID);
        final BoundingBox Bounds = Raw.getBoundingBox(Context.structureTemplateManager(), Anchor, Orientation);
        // A span above 48 blocks on any axis rejects the spot, which caps the footprint scan at 48
        // by 48 columns.
        if (Bounds.getXSpan() > 48 || Bounds.getZSpan() > 48 || Bounds.getYSpan() > 48) return Optional.empty();
        final int CenterX = (Bounds.minX() + Bounds.maxX()) / 2, CenterZ = (Bounds.minZ() + Bounds.maxZ()) / 2;
        final Optional<Integer> Base = this.Nether ? NetherFloor(Context, Bounds) : SurfaceFloor(Context, Bounds);
        if (Base.isEmpty()) return Optional.empty();
        // On the surface, the template's bottom layer sits at the highest ground block. In the
        // nether, it sits one block below the found floor.
        final int Y = Base.get() - (this.Nether ? 1 : 0);
        // Rejects a camp that would start below the world or reach the build ceiling.
        if (Y < Context.heightAccessor().getMinBuildHeight() || Y + Bounds.getYSpan() >= Context.heightAccessor().getMaxBuildHeight()) return Optional.empty();
        BlockPos BiomePosition = new BlockPos(CenterX, Y + 1, CenterZ);
        Holder<Biome> BiomeHolder = BiomeAt(Context, BiomePosition);
        boolean Lush = false;
        if (!this.Nether) {
            // A lush cave below the camp also counts as a valid biome
            for (int ProbeY = Math.min(Y - 8, 48); ProbeY >= Context.heightAccessor().getMinBuildHeight() + 8; ProbeY -= 8) {
                final BlockPos Probe = new BlockPos(CenterX, ProbeY, CenterZ);
                final Holder<Biome> Below = BiomeAt(Context, Probe);
                if (Below.is(Biomes.LUSH_CAVES) && Context.validBiome().test(Below)) {
                    // When a lush cave is found, the stub is reported at the cave's position and
                    // the theme becomes LUSH. The surface biome test is then skipped.
                    BiomePosition = Probe;
                    Lush = true;
                    break;
                }
            }
        }
        if (!Lush && !Context.validBiome().test(BiomeHolder)) return Optional.empty();
        final CampTheme Theme = Lush ? CampTheme.LUSH : CampTheme.ForBiome(BiomeHolder, this.Nether);
        // A direct holder gives this single piece its own processor carrying the chosen industry,
        // theme and nether flag.
        final Holder<StructureProcessorList> Processors = Holder.direct(new StructureProcessorList(List.of(new CampVariantProcessor(Selected.get(), Theme, this.Nether))));
        final var Element = StructurePoolElement.single(Template.toString(), Processors, LiquidSettings.IGNORE_WATERLOGGING).apply(StructureTemplatePool.Projection.RIGID);
        final BlockPos Position = Anchor.atY(Y);
        // A ground level delta of 0 is passed, and the piece uses the bounds of the processed
        // element at the final position.
        final PoolElementStructurePiece Piece = new PoolElementStructurePiece(Context.structureTemplateManager(), Element, Position, 0, Orientation, Element.getBoundingBox(Context.structureTemplateManager(), Position, Orientation), LiquidSettings.IGNORE_WATERLOGGING);
        return Optional.of(new Structure.GenerationStub(BiomePosition, (Builder) -> {
            Builder.addPiece(Piece);
        }));
    }

    private static Holder<Biome> BiomeAt(final Structure.GenerationContext Context,
            final BlockPos Position) {
        // Converts block coordinates to the biome grid's quarter-resolution coordinates before
        // sampling the noise biome.
        return Context.biomeSource().getNoiseBiome(QuartPos.fromBlock(Position.getX()),
                QuartPos.fromBlock(Position.getY()),
                QuartPos.fromBlock(Position.getZ()),
                Context.randomState().sampler());
    }

    /**
     * Builds one noise column for each X and Z in the bounds, with X in the outer loop. A 48 by 48
     * footprint gives 2304 columns.
     */
    private static List<NoiseColumn> FootprintColumns(
            final Structure.GenerationContext Context, final BoundingBox Bounds) {
        final List<NoiseColumn> Columns = new ArrayList<>();
        for (int X = Bounds.minX(); X <= Bounds.maxX(); X++) {
            for (int Z = Bounds.minZ(); Z <= Bounds.maxZ(); Z++) {
                Columns.add(Context.chunkGenerator().getBaseColumn(X, Z,
                        Context.heightAccessor(),
                        Context.randomState()));
            }
        }
        return Columns;
    }

    private static Optional<Integer> SurfaceFloor(final Structure.GenerationContext Context,
            final BoundingBox Bounds) {
        final List<NoiseColumn> Columns = FootprintColumns(Context, Bounds);
        int Highest = Context.heightAccessor().getMinBuildHeight();
        for (final NoiseColumn Column : Columns) {
            // Each column is scanned downward only to just above the current `Highest`, so the
            // result is the tallest ground point in the footprint. For example, after one column
            // reaches 70, the next checks only heights above 70.
            for (int Y = Context.heightAccessor().getMaxBuildHeight() - 1; Y > Highest; Y--) {
                if (!Column.getBlock(Y).isAir()) {
                    Highest = Y;
                    break;
                }
            }
        }
        // `CampSupport` decides whether the footprint can hold the camp at that height.
        return CampSupport.CanPlace(Columns, Highest)
                ? Optional.of(Highest) : Optional.empty();
    }

    private static Optional<Integer> NetherFloor(final Structure.GenerationContext Context,
            final BoundingBox Bounds) {
        final List<NoiseColumn> Columns = FootprintColumns(Context, Bounds);
        // Floors are searched from above sea level up to at most 110 minus the camp height. The
        // search starts at the top, so the highest valid floor wins. When `Top` is below `Bottom`,
        // the result is empty.
        final int Bottom = Math.max(Context.chunkGenerator().getSeaLevel() + 1,
                Context.heightAccessor().getMinBuildHeight() + 1);
        final int Top = Math.min(110 - Bounds.getYSpan(),
                Context.heightAccessor().getMaxBuildHeight()
                        - Bounds.getYSpan() - 1);
        for (int Y = Top; Y >= Bottom; Y--) {
            if (ExposedNetherFloor(Columns, Y, Bounds.getYSpan())) return Optional.of(Y);
        }
        return Optional.empty();
    }

    // True when the footprint has solid ground at Y and open air above it for the full height
    static boolean ExposedNetherFloor(final List<NoiseColumn> Columns, final int Y, final int Height) {
        // Beyond the ground check, at least one column must have a solid block at `Y`. Every
        // column must then be air from `Y`+1 to `Y`+`Height`-1. For example, with a height of 10
        // at y=60, heights 61 to 69 must be air.
        if (!CampSupport.CanPlace(Columns, Y - 1)) return false;
        boolean ExposedLand = false;
        for (final NoiseColumn Column : Columns) {
            if (CampSupport.Solid(Column.getBlock(Y))) ExposedLand = true;
            for (int Above = Y + 1; Above < Y + Height; Above++) {
                if (!Column.getBlock(Above).isAir()) return false;
            }
        }
        return ExposedLand;
    }

    public StructureType<?> type() {
        // Returns the registered type, which ties saved structures back to `CODEC`.
        return ModStructures.RandomCamp.get();
    }
}
