// Stand-in for Minecraft's StructurePoolElement (a single-template element).
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public class StructurePoolElement {
    private final ResourceLocation Template;
    private final Holder<StructureProcessorList> Processors;

    private StructurePoolElement(ResourceLocation Template, Holder<StructureProcessorList> Processors) {
        this.Template = Template;
        this.Processors = Processors;
    }

    public static Function<StructureTemplatePool.Projection, StructurePoolElement> single(String Id) { return single(Id, Holder.direct(new StructureProcessorList(List.of())), LiquidSettings.APPLY_WATERLOGGING); }
    public static Function<StructureTemplatePool.Projection, StructurePoolElement> single(String Id,
            Holder<StructureProcessorList> Processors, LiquidSettings Liquids) {
        // Projection and Liquids are discarded here, while Minecraft's element keeps both and
        // applies the liquid setting when placing.
        return Projection -> new StructurePoolElement(ResourceLocation.parse(Id), Processors);
    }

    public BoundingBox getBoundingBox(StructureTemplateManager Manager, BlockPos Position, Rotation Rotation) { return Manager.getOrCreate(Template).getBoundingBox(new StructurePlaceSettings().setRotation(Rotation), Position); }

    public boolean place(StructureTemplateManager Manager, WorldGenLevel World, BlockPos Position, BlockPos Pivot, Rotation Rotation, BoundingBox Box) {
        StructurePlaceSettings Settings = new StructurePlaceSettings().setRotation(Rotation).setBoundingBox(Box);
        Processors.value().list().forEach(Settings::addProcessor);
        return Manager.getOrCreate(Template).placeInWorld(World, Position, Pivot, Settings, 18);
    }
}
