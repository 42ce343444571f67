/*
 * Creates two NeoForge deferred registers under the "simpleindustries" namespace and adds one
 * entry to each. One is the camp structure type and the other is the camp processor type, each
 * backed by its class's codec. The holders resolve only after their registers have been
 * registered.
 */
package com.lanvatro.simpleindustries.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModStructures {
    public static final DeferredRegister<StructureType<?>> Types = DeferredRegister.create(Registries.STRUCTURE_TYPE, "simpleindustries");
    /**
     * The outer lambda is the registry supplier, and the inner lambda is the structure type, whose
     * single method returns the codec.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<RandomCampStructure>> RandomCamp = Types.register("random_camp", () -> () -> RandomCampStructure.CODEC);
    public static final DeferredRegister<StructureProcessorType<?>> Processors = DeferredRegister.create(Registries.STRUCTURE_PROCESSOR, "simpleindustries");
    public static final DeferredHolder<StructureProcessorType<?>, StructureProcessorType<CampVariantProcessor>> CampVariant = Processors.register("camp_variant", () -> () -> CampVariantProcessor.CODEC);

    private ModStructures() {}
}
