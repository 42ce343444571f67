// Stand-in for Minecraft 1.21.1's StructureTemplateManager.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> Templates = new HashMap<>();

    public StructureTemplate getOrCreate(ResourceLocation Id) { return Templates.computeIfAbsent(Id, Key -> new StructureTemplate()); }
}
