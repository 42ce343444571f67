// Stand-in for Minecraft's Biomes.
package net.minecraft.world.level.biome;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = Register("plains", "is_overworld"), DESERT = Register("desert", "is_overworld");
    public static final ResourceKey<Biome> SWAMP = Register("swamp", "is_overworld"), MANGROVE_SWAMP = Register("mangrove_swamp", "is_overworld");
    public static final ResourceKey<Biome> MEADOW = Register("meadow", "is_overworld", "is_mountain"), GROVE = Register("grove", "is_overworld", "is_mountain");
    public static final ResourceKey<Biome> LUSH_CAVES = Register("lush_caves", "is_overworld"), NETHER_WASTES = Register("nether_wastes", "is_nether");
    public static final ResourceKey<Biome> CRIMSON_FOREST = Register("crimson_forest", "is_nether"), WARPED_FOREST = Register("warped_forest", "is_nether");
    public static final ResourceKey<Biome> SOUL_SAND_VALLEY = Register("soul_sand_valley", "is_nether");
    public static final ResourceKey<Biome> BASALT_DELTAS = Register("basalt_deltas", "is_nether");

    private static ResourceKey<Biome> Register(String Id, String... Tags) {
        ResourceKey<Biome> Key = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(Id));
        // Registers each biome and its tags when the class loads, whereas Minecraft loads biomes
        // and biome tags from data packs.
        Biome Value = Registry.register(BuiltInRegistries.BIOME, Key.location(), new Biome());
        for (String Tag : Tags)
            BuiltInRegistries.BIOME.AddToTag(TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(Tag)), Value);
        return Key;
    }
}
