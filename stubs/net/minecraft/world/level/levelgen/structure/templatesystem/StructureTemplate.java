// Stand-in for Minecraft's StructureTemplate.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructureTemplate {
    private final List<StructureBlockInfo> Blocks = new ArrayList<>();
    private BlockPos Size = BlockPos.ZERO;

    public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {
    }

    /**
     * Every block is captured, air included, with null NBT, while Minecraft also saves block
     * entity data and can capture entities.
     */
    public void fillFromWorld(Level World, BlockPos Corner, BlockPos Size) {
        Blocks.clear();
        this.Size = Size;
        for (int X = 0; X < Size.getX(); X++)
            for (int Y = 0; Y < Size.getY(); Y++)
                for (int Z = 0; Z < Size.getZ(); Z++)
                    Blocks.add(new StructureBlockInfo(new BlockPos(X, Y, Z), World.getBlockState(Corner.offset(X, Y, Z)), null));
    }

    public static BlockPos transform(BlockPos Position, Rotation Rotation, BlockPos Pivot) {
        int X = Position.getX(), Z = Position.getZ(), PX = Pivot.getX(), PZ = Pivot.getZ();
        return switch (Rotation) {
            case COUNTERCLOCKWISE_90 -> new BlockPos(PX - PZ + Z, Position.getY(), PX + PZ - X);
            case CLOCKWISE_90 -> new BlockPos(PX + PZ - Z, Position.getY(), PZ - PX + X);
            case CLOCKWISE_180 -> new BlockPos(PX + PX - X, Position.getY(), PZ + PZ - Z);
            case NONE -> Position;
        };
    }

    public BoundingBox getBoundingBox(StructurePlaceSettings Settings, BlockPos Offset) {
        BlockPos Far = transform(Size.offset(-1, -1, -1), Settings.getRotation(), BlockPos.ZERO);
        return BoundingBox.fromCorners(Offset, Offset.offset(Far.getX(), Far.getY(), Far.getZ()));
    }

    public boolean placeInWorld(ServerLevelAccessor World, BlockPos Offset, BlockPos Pivot, StructurePlaceSettings Settings, int Flags) {
        List<StructureBlockInfo> Originals = new ArrayList<>();
        List<StructureBlockInfo> Processed = new ArrayList<>();
        for (StructureBlockInfo Info : Blocks) {
            BlockPos Relative = transform(Info.pos(), Settings.getRotation(), Pivot);
            StructureBlockInfo Current = new StructureBlockInfo(Relative.offset(Offset.getX(), Offset.getY(), Offset.getZ()), Info.state(), Info.nbt());
            for (StructureProcessor Processor : Settings.getProcessors()) {
                Current = Processor.process(World, Offset, Pivot, Info, Current, Settings, this);
                if (Current == null)
                    break;
            }
            if (Current != null) {
                Originals.add(Info);
                Processed.add(Current);
            }
        }
        for (StructureProcessor Processor : Settings.getProcessors())
            Processed = Processor.finalizeProcessing(World, Offset, Pivot, Originals, Processed, Settings);
        for (StructureBlockInfo Info : Processed)
            if (Settings.getBoundingBox() == null || Settings.getBoundingBox().isInside(Info.pos()))
                World.setBlock(Info.pos(), Info.state().rotate(Settings.getRotation()), Flags);
        return !Processed.isEmpty();
    }
}
