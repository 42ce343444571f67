// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.material.Fluid;

/**
 * Only twelve of Minecraft's registry keys exist here; others, such as entity types, are absent.
 */
public final class Registries {
    public static final ResourceKey<Registry<Block>> BLOCK = Key("block");
    public static final ResourceKey<Registry<Item>> ITEM = Key("item");
    public static final ResourceKey<Registry<Fluid>> FLUID = Key("fluid");
    public static final ResourceKey<Registry<Structure>> STRUCTURE = Key("worldgen/structure");
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE = Key("block_entity_type");
    public static final ResourceKey<Registry<MenuType<?>>> MENU = Key("menu");
    public static final ResourceKey<Registry<RecipeSerializer<?>>> RECIPE_SERIALIZER = Key("recipe_serializer");
    public static final ResourceKey<Registry<StructureType<?>>> STRUCTURE_TYPE = Key("worldgen/structure_type");
    public static final ResourceKey<Registry<StructureProcessorType<?>>> STRUCTURE_PROCESSOR = Key("worldgen/structure_processor");
    public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = Key("creative_mode_tab");
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = Key("enchantment");
    public static final ResourceKey<Registry<Biome>> BIOME = Key("worldgen/biome");
    private static <T> ResourceKey<Registry<T>> Key(String Name) { return ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(Name)); }
}
