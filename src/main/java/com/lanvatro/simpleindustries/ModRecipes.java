/*
 * Registers the serializer behind the "simpleindustries:industry_shaped" recipe type.
 * IndustryRecipe.Serializer handles the parsing, and recipe files use that id as their type.
 */
package com.lanvatro.simpleindustries;

import com.lanvatro.simpleindustries.recipe.IndustryRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> Serializers =
        DeferredRegister.create(Registries.RECIPE_SERIALIZER, "simpleindustries");

    /**
     * The constructor reference is called when the registry fills, which produces the single
     * serializer instance.
     */
    public static final DeferredHolder<RecipeSerializer<?>, IndustryRecipe.Serializer> IndustryShaped =
        Serializers.register("industry_shaped", IndustryRecipe.Serializer::new);

    private ModRecipes() {
    }
}
