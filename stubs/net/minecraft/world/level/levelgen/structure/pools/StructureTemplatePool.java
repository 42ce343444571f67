// Stand-in for Minecraft's StructureTemplatePool.
package net.minecraft.world.level.levelgen.structure.pools;

public final class StructureTemplatePool {
    public enum Projection {
        RIGID, TERRAIN_MATCHING
    }
}
