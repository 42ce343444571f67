/*
 * Resolves the ore block and output item for industries that depend on other mods. Zinc uses fixed
 * Create ids, while lead searches common tags and picks a result deterministically. Missing
 * entries resolve to air, which Available and IndustryType.IsAvailable treat as unavailable.
 * Nothing is cached, so each call queries the registries again.
 */
package com.lanvatro.simpleindustries;

import java.util.Comparator;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class OptionalIndustryResources {
    public record Resources(Block Ore, Item Output) {
        public boolean Available() {
            return Ore != Blocks.AIR && Output != Items.AIR;
        }
    }

    public static Resources Zinc() {
        // BuiltInRegistries.BLOCK and ITEM are defaulted registries, so an unknown id returns air
        // instead of null.
        return new Resources(
            BuiltInRegistries.BLOCK.get(ResourceLocation.parse("create:zinc_ore")),
            BuiltInRegistries.ITEM.get(ResourceLocation.parse("create:raw_zinc"))
        );
    }

    public static Resources Lead() {
        // An absent or empty tag gives an empty list, and the ore then falls back to air below.
        var Ores = BuiltInRegistries.BLOCK
            .getTag(TagKey.create(
                Registries.BLOCK,
                ResourceLocation.parse("c:ores/lead")
            ))
            .stream()
            .flatMap(Tag -> Tag.stream())
            .map(Holder -> Holder.value())
            .filter(ore -> ore != Blocks.AIR)
            .toList();
        Item Output = TaggedItem("c:raw_materials/lead");
        // The ingot tag is tried only when no raw lead is tagged. If both tags are empty, the
        // output stays air.
        if (Output == Items.AIR) {
            Output = TaggedItem("c:ingots/lead");
        }
        // If the output is air, its namespace is "minecraft", so no lead ore gets the same-mod
        // preference and only the key order decides.
        var Namespace = BuiltInRegistries.ITEM.getKey(Output).getNamespace();
        // Prefer an ore from the same mod as the output, then the lowest registry id
        var Ore = Ores.stream()
            .min(Comparator
                .<Block>comparingInt(Value -> BuiltInRegistries.BLOCK.getKey(Value).getNamespace().equals(Namespace) ? 0 : 1)
                .thenComparing(Value -> BuiltInRegistries.BLOCK.getKey(Value).toString()))
            .orElse(Blocks.AIR);
        return new Resources(Ore, Output);
    }

    private static Item TaggedItem(String Name) {
        // Picks the tag member whose key string sorts first, so "a:lead" wins over "b:lead". It
        // returns air when the tag is missing or empty.
        return BuiltInRegistries.ITEM
            .getTag(TagKey.create(Registries.ITEM, ResourceLocation.parse(Name)))
            .stream()
            .flatMap(Tag -> Tag.stream())
            .map(Holder -> Holder.value())
            .filter(Value -> Value != Items.AIR)
            .min(Comparator.comparing(Value -> BuiltInRegistries.ITEM.getKey(Value).toString()))
            .orElse(Items.AIR);
    }

    private OptionalIndustryResources() {
    }
}
