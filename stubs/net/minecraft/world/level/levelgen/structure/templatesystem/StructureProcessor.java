// Stand-in for Minecraft's StructureProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.*;

public abstract class StructureProcessor {
    public StructureTemplate.StructureBlockInfo process(LevelReader World, BlockPos Offset, BlockPos Pivot,
            StructureTemplate.StructureBlockInfo Original, StructureTemplate.StructureBlockInfo Current,
            StructurePlaceSettings Settings, StructureTemplate Template) {
        return Current;
    }

    public List<StructureTemplate.StructureBlockInfo> finalizeProcessing(ServerLevelAccessor World, BlockPos Offset, BlockPos Pivot,
            List<StructureTemplate.StructureBlockInfo> Original, List<StructureTemplate.StructureBlockInfo> Processed,
            StructurePlaceSettings Settings) {
        return Processed;
    }

    protected abstract StructureProcessorType<?> getType();
}
