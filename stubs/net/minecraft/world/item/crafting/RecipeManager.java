// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public final class RecipeManager {
    public static final RecipeManager INSTANCE = new RecipeManager();
    private final Map<ResourceLocation, CraftingRecipe> Recipes = new LinkedHashMap<>();
    public void Add(ResourceLocation Id, CraftingRecipe Recipe) { Recipes.put(Id, Recipe); }
    public Optional<CraftingRecipe> byKey(ResourceLocation Id) { return Optional.ofNullable(Recipes.get(Id)); }

    /**
     * Takes no recipe type and returns the bare recipe, not a holder as Minecraft does.
     */
    public Optional<CraftingRecipe> getRecipeFor(CraftingInput Input, Level World) {
        return Recipes.values().stream().filter(Recipe -> Recipe.matches(Input, World)).findFirst();
    }
}
