// Stand-in for Minecraft's StructureTemplateManager.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> Templates = new HashMap<>();
    /**
     * Ids get empty templates; no resources are read.
     */
    public StructureTemplate getOrCreate(ResourceLocation Id) { return Templates.computeIfAbsent(Id, Key -> new StructureTemplate()); }
}
