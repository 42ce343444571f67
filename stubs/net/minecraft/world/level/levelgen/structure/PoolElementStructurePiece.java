// Stand-in for Minecraft's PoolElementStructurePiece.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;

public class PoolElementStructurePiece extends StructurePiece {
    private final StructureTemplateManager Manager;
    private final StructurePoolElement Element;
    private final BlockPos Position;
    private final Rotation Rotation;
    /**
     * GroundLevelDelta and Liquids are dropped here, while Minecraft's piece keeps both.
     */
    public PoolElementStructurePiece(StructureTemplateManager Manager, StructurePoolElement Element, BlockPos Position,
                                     int GroundLevelDelta, Rotation Rotation, BoundingBox Box, LiquidSettings Liquids) {
        super(Box);
        this.Manager = Manager;
        this.Element = Element;
        this.Position = Position;
        this.Rotation = Rotation;
    }

    public void postProcess(WorldGenLevel World, BoundingBox Box) { Element.place(Manager, World, Position, BlockPos.ZERO, Rotation, Box); }
}
