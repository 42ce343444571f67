// Stand-in for Minecraft's CraftingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface CraftingRecipe {
    boolean matches(CraftingInput Input, Level World);
    ItemStack assemble(CraftingInput Input, HolderLookup.Provider Registries);
    boolean canCraftInDimensions(int Width, int Height);
    ItemStack getResultItem(HolderLookup.Provider Registries);
    NonNullList<Ingredient> getIngredients();
    String getGroup();
    CraftingBookCategory category();
    RecipeSerializer<?> getSerializer();
}
