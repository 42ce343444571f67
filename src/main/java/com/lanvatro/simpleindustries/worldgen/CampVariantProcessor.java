/*
 * Rewrites each block of a camp template while it is placed, then reshapes the ground around the
 * finished camp. The codec reads an industry, a theme and a nether flag, and these three fields
 * drive every substitution. For each block, `process` passes the state through `Transform`, which
 * swaps ores, storage blocks, ground, plants and wood. The game then calls `finalizeProcessing`
 * with the whole processed list. It appends air over logs and leaves above the floor layer, and
 * foundation blocks under it, without changing the template entries.
 */
package com.lanvatro.simpleindustries.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.lanvatro.simpleindustries.IndustryType;
import com.lanvatro.simpleindustries.block.IronMineBlock;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.neoforge.common.Tags;

public final class CampVariantProcessor extends StructureProcessor {
    /**
     * Decodes a name in any letter case by upper-casing it for `valueOf`, and encodes it back in
     * lower case. A name that matches no constant makes `valueOf` throw
     * `IllegalArgumentException`. `RandomCampStructure.Choice` reuses this codec.
     */
    public static final Codec<IndustryType> INDUSTRY_CODEC = Codec.STRING.xmap(
            text -> IndustryType.valueOf(text.toUpperCase(Locale.ROOT)),
            constant -> constant.name().toLowerCase(Locale.ROOT));
    /**
     * Reads the keys "industry", "theme" and "nether". "theme" uses the same case handling as
     * `INDUSTRY_CODEC`. `ModStructures` registers this codec as the processor type, so a structure
     * can be saved and loaded with its chosen variant.
     */
    public static final MapCodec<CampVariantProcessor> CODEC = RecordCodecBuilder.mapCodec((builder) -> builder.group(
            INDUSTRY_CODEC.fieldOf("industry").forGetter((instance) -> instance.Industry),
            Codec.STRING.xmap(text -> CampTheme.valueOf(text.toUpperCase(Locale.ROOT)), constant -> constant.name().toLowerCase(Locale.ROOT)).fieldOf("theme").forGetter((instance) -> instance.Theme),
            Codec.BOOL.fieldOf("nether").forGetter((instance) -> instance.Nether)
    ).apply(builder, CampVariantProcessor::new));

    private final IndustryType Industry;
    private final CampTheme Theme;
    private final boolean Nether;

    public CampVariantProcessor(final IndustryType Industry, final CampTheme Theme, final boolean Nether) {
        this.Industry = Industry;
        this.Theme = Theme;
        this.Nether = Nether;
    }

    public IndustryType Industry() {
        return this.Industry;
    }

    public CampTheme Theme() {
        return this.Theme;
    }

    /**
     * Only the first matching branch applies, so the order decides the outcome. For example, the
     * plant-removal branch is checked before the moss branch, so a lush theme turns tall grass
     * into air but short grass and flowers into moss carpet.
     */
    public BlockState Transform(final BlockState State) {
        // An industry that is not available falls back to IRON, so ore and storage swaps always
        // have a target.
        final IndustryType Type = this.Industry.IsAvailable() ? this.Industry : IndustryType.IRON;
        if (State.getBlock() instanceof IronMineBlock) {
            // Keeps the template block's properties, such as facing, on the industry's own block.
            return CopyProperties(State, Type.GetBlock());
        } else if (State.is(Blocks.IRON_ORE) || State.is(Tags.Blocks.ORES)) {
            // Netherite camps show netherrack in place of ore, and nether gold camps use nether
            // gold ore rather than the industry's usual ore state.
            if (Type == IndustryType.NETHERITE) {
                return Blocks.NETHERRACK.defaultBlockState();
            } else if (this.Nether && Type == IndustryType.GOLD) {
                return Blocks.NETHER_GOLD_ORE.defaultBlockState();
            }
            return Type.GetOreState();
        } else if (State.is(Blocks.RAW_IRON_BLOCK)) {
            return Storage(Type).defaultBlockState();
        } else if (State.is(Blocks.GRASS_BLOCK)) {
            return this.Theme.Surface.defaultBlockState();
        } else if (State.is(Blocks.DIRT)) {
            return this.Theme.Soil.defaultBlockState();
        } else if (State.is(Blocks.STONE)) {
            return this.Theme.Stone.defaultBlockState();
        } else if (State.is(Blocks.TUFF)) {
            return this.Theme.Accent.defaultBlockState();
        } else if (State.is(Blocks.STRUCTURE_BLOCK)) {
            // Structure blocks in the template are removed, so they never appear in the world.
            return Blocks.AIR.defaultBlockState();
        } else if ((State.is(Blocks.SHORT_GRASS) || State.is(Blocks.TALL_GRASS) || State.is(BlockTags.FLOWERS))
                && (this.Theme.RemovePlants
                || (State.is(Blocks.TALL_GRASS) && this.Theme == CampTheme.LUSH))) {
            return Blocks.AIR.defaultBlockState();
        } else if (this.Theme == CampTheme.LUSH
                && (State.is(Blocks.SHORT_GRASS) || State.is(Blocks.TALL_GRASS) || State.is(BlockTags.FLOWERS))) {
            return Blocks.MOSS_CARPET.defaultBlockState();
        } else {
            // Swap template wood for the theme's wood type, keeping the suffix (e.g. "_planks")
            final String Path = BuiltInRegistries.BLOCK.getKey(State.getBlock()).getPath();
            // Only names beginning with "oak_" are swapped, plus non-log spruce blocks in the
            // nether. For example, "oak_stairs" keeps the suffix "_stairs" and becomes the theme's
            // Wood followed by "_stairs". "stripped_oak_log" does not begin with "oak_", so this
            // branch leaves it alone.
            if (Path.startsWith("oak_") || (this.Nether && Path.startsWith("spruce_") && !Path.endsWith("_log"))) {
                final Block Replacement = BuiltInRegistries.BLOCK.get(ResourceLocation.withDefaultNamespace(this.Theme.Wood + Path.substring(Path.indexOf('_'))));
                // The block registry returns air for an unknown name, so a missing themed variant
                // leaves the template block unchanged.
                if (Replacement != Blocks.AIR) {
                    return CopyProperties(State, Replacement);
                }
            }
            // In the nether, spruce logs become the theme's stem, and a stripped spruce log gets
            // the "stripped_" prefix.
            if (this.Nether && (State.is(Blocks.SPRUCE_LOG) || State.is(Blocks.STRIPPED_SPRUCE_LOG))) {
                final String Prefix = State.is(Blocks.STRIPPED_SPRUCE_LOG) ? "stripped_" : "";
                return CopyProperties(State, BuiltInRegistries.BLOCK.get(ResourceLocation.withDefaultNamespace(Prefix + this.Theme.Wood + "_stem")));
            }
            return State;
        }
    }

    /**
     * Maps each industry to the block placed where the template has a raw iron block. Zinc and
     * lead are looked up at run time and fall back to the industry's ore block when nothing is
     * found.
     */
    private static Block Storage(final IndustryType Type) {
        return switch (Type) {
            case IRON -> Blocks.RAW_IRON_BLOCK;
            case COPPER -> Blocks.RAW_COPPER_BLOCK;
            case GOLD -> Blocks.RAW_GOLD_BLOCK;
            case COAL -> Blocks.COAL_BLOCK;
            case QUARTZ -> Blocks.QUARTZ_BLOCK;
            case REDSTONE -> Blocks.REDSTONE_BLOCK;
            case LAPIS -> Blocks.LAPIS_BLOCK;
            case DIAMOND -> Blocks.DIAMOND_BLOCK;
            case EMERALD -> Blocks.EMERALD_BLOCK;
            case NETHERITE -> Blocks.NETHERRACK;
            case ANDESITE -> Blocks.POLISHED_ANDESITE;
            case ZINC -> {
                // Air here means the block is not registered.
                final Block Raw = BuiltInRegistries.BLOCK.get(ResourceLocation.parse("create:raw_zinc_block"));
                yield (Raw == Blocks.AIR) ? Type.GetOreState().getBlock() : Raw;
            }
            case LEAD -> {
                // Tries raw lead storage first, then refined lead storage, then the ore.
                Block Raw = TaggedStorage("c:storage_blocks/raw_lead");
                if (Raw == Blocks.AIR) {
                    Raw = TaggedStorage("c:storage_blocks/lead");
                }
                yield (Raw == Blocks.AIR) ? Type.GetOreState().getBlock() : Raw;
            }
        };
    }

    // Picks the tag member with the lowest registry name so the choice is deterministic
    private static Block TaggedStorage(final String Name) {
        // `getTag` yields an empty Optional when the tag is absent, so an absent or empty tag
        // gives air. Callers use air to mean "nothing found".
        return BuiltInRegistries.BLOCK.getTag(TagKey.create(Registries.BLOCK, ResourceLocation.parse(Name)))
                .stream()
                .flatMap(Set -> Set.stream())
                .map(Entry -> Entry.value())
                .min(Comparator.comparing(Candidate -> BuiltInRegistries.BLOCK.getKey(Candidate).toString()))
                .orElse(Blocks.AIR);
    }

    /**
     * Starts from the replacement's default state and copies over each property the replacement
     * also has. Properties it lacks are dropped, and its own extra properties keep their defaults.
     * For example, stairs moved to other stairs keep their facing, half, shape and waterlogged
     * values.
     */
    private static BlockState CopyProperties(final BlockState Original, final Block Replacement) {
        BlockState Result = Replacement.defaultBlockState();
        for (final Property<?> Property : Original.getProperties()) {
            Result = CopyProperty(Original, Result, Property);
        }
        return Result;
    }

    /**
     * The type parameter ties `Prop` to one value type, so `setValue` can be called on a property
     * taken from a wildcard list.
     */
    private static <T extends Comparable<T>> BlockState CopyProperty(final BlockState Original, final BlockState Result, final Property<T> Prop) {
        if (Result.hasProperty(Prop)) {
            return Result.setValue(Prop, Original.getValue(Prop));
        } else {
            return Result;
        }
    }

    public StructureTemplate.StructureBlockInfo process(final LevelReader World, final BlockPos Offset, final BlockPos Pivot, final StructureTemplate.StructureBlockInfo Original, final StructureTemplate.StructureBlockInfo Current, final StructurePlaceSettings Settings, final StructureTemplate Template) {
        // Keeps the position and block-entity data and replaces only the state.
        return new StructureTemplate.StructureBlockInfo(Current.pos(), this.Transform(Current.state()), Current.nbt());
    }

    public List<StructureTemplate.StructureBlockInfo> finalizeProcessing(final ServerLevelAccessor World, final BlockPos Offset, final BlockPos Pivot, final List<StructureTemplate.StructureBlockInfo> Original, final List<StructureTemplate.StructureBlockInfo> Processed, final StructurePlaceSettings Settings) {
        // Works on a copy, so additions never alter the list the game passed in.
        final List<StructureTemplate.StructureBlockInfo> Result = new ArrayList<>(Processed);
        final BoundingBox Clip = Settings.getBoundingBox();
        // Trees are cleared up to 20 blocks above the highest template block. For example, a
        // template reaching y=70 clears up to y=90. An empty list measures from `Offset`.
        final int ClearTop = Processed.stream().mapToInt(Info -> Info.pos().getY()).max().orElse(Offset.getY()) + 20;
        // Holds the template's non-air positions, so clearing never overwrites the camp's own
        // blocks. Template air positions are not included.
        final HashSet<BlockPos> Occupied = new HashSet<>();
        for (final StructureTemplate.StructureBlockInfo Info : Processed) {
            if (!Info.state().isAir()) Occupied.add(Info.pos());
        }
        for (final StructureTemplate.StructureBlockInfo Info : Processed) {
            // Only the template's bottom layer at `Offset`'s height counts as floor. Air, fluid
            // and out-of-bounds blocks are skipped.
            if (Info.pos().getY() != Offset.getY() || Info.state().isAir() || !Info.state().getFluidState().isEmpty()
                    || (Clip != null && !Clip.isInside(Info.pos()))) {
                continue;
            }
            // Clear trees overhanging the camp floor
            for (int Y = Offset.getY() + 1; Y <= ClearTop; Y++) {
                final BlockPos Position = Info.pos().atY(Y);
                // Stops at the build limit. Positions outside the clip box are skipped with
                // `continue` instead, because a higher position may fall back inside.
                if (World.isOutsideBuildHeight(Position)) break;
                if (Clip != null && !Clip.isInside(Position)) continue;
                if (Occupied.contains(Position)) continue;
                final BlockState Existing = World.getBlockState(Position);
                if (Existing.is(BlockTags.LOGS) || Existing.is(BlockTags.LEAVES)) {
                    // Null block-entity data is used because the air entry carries no block
                    // entity.
                    Result.add(new StructureTemplate.StructureBlockInfo(Position, Blocks.AIR.defaultBlockState(), null));
                }
            }
            // Fill the gap beneath the floor down to solid ground
            for (int Depth = 1; Depth <= CampSupport.MaxDepth; Depth++) {
                final BlockPos Position = Info.pos().below(Depth);
                if (World.isOutsideBuildHeight(Position)) break;
                final BlockState Existing = World.getBlockState(Position);
                // Filling stops at the first solid block or lava, or after `CampSupport.MaxDepth`
                // blocks, so the camp never fills a deep pit or a lava lake.
                if (CampSupport.Solid(Existing) || Existing.getFluidState().is(FluidTags.LAVA)) {
                    break;
                }
                Result.add(new StructureTemplate.StructureBlockInfo(Position, this.Theme.Foundation()
                        .defaultBlockState(), null));
            }
        }
        return Result;
    }

    protected StructureProcessorType<?> getType() {
        // Returns the registered holder's value, linking saved processors to `CODEC`.
        return ModStructures.CampVariant.get();
    }
}
