// Stand-in for Minecraft's StructurePlaceSettings.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;

import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructurePlaceSettings {
    private Rotation Rotation = net.minecraft.world.level.block.Rotation.NONE;
    private BoundingBox Box;
    private final List<StructureProcessor> Processors = new ArrayList<>();

    public StructurePlaceSettings setRotation(Rotation Rotation) {
        this.Rotation = Rotation;
        return this;
    }

    public Rotation getRotation() { return Rotation; }

    public StructurePlaceSettings setBoundingBox(BoundingBox Box) {
        this.Box = Box;
        return this;
    }

    public BoundingBox getBoundingBox() { return Box; }

    public StructurePlaceSettings addProcessor(StructureProcessor Processor) {
        Processors.add(Processor);
        return this;
    }

    public List<StructureProcessor> getProcessors() { return Processors; }
}
