/*
 * Wraps a vanilla shaped recipe and delegates shape, ingredients, group and category to it.
 * Matching and assembling are gated on the global industry crafting switch and on whether the
 * result's industry type is available and enabled. The serializer reuses the shaped recipe codecs,
 * so stored and network data have exactly the shaped format.
 */
package com.lanvatro.simpleindustries.recipe;

import com.mojang.serialization.MapCodec;
import com.lanvatro.simpleindustries.IndustryConfig;
import com.lanvatro.simpleindustries.ModRecipes;
import com.lanvatro.simpleindustries.block.IronMineBlock;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

public final class IndustryRecipe implements CraftingRecipe {
    /**
     * Wrapped recipe that supplies every non-gated answer, and the value the codecs unwrap when
     * encoding.
     */
    private final ShapedRecipe Base;

    public IndustryRecipe(ShapedRecipe Base) {
        this.Base = Base;
    }

    @Override
    public boolean matches(CraftingInput Input, Level World) {
        // The cheap config and availability checks run before the grid comparison, so a disabled
        // recipe never matches.
        return IndustryConfig.CanCraftIndustries() && IsAvailable(World.registryAccess())
                && Base.matches(Input, World);
    }

    @Override
    public ItemStack assemble(CraftingInput Input, HolderLookup.Provider Registries) {
        // Returns an empty stack rather than the result when crafting is switched off, guarding
        // callers that assemble without matching first.
        return IndustryConfig.CanCraftIndustries() && IsAvailable(Registries)
                ? Base.assemble(Input, Registries) : ItemStack.EMPTY;
    }

    @Override
    public boolean canCraftInDimensions(int Width, int Height) {
        return Base.canCraftInDimensions(Width, Height);
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider Registries) {
        // Unlike matches and assemble, this does not consult the global crafting switch; only the
        // result's industry type decides whether it is empty.
        return IsAvailable(Registries) ? Base.getResultItem(Registries) : ItemStack.EMPTY;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        return Base.getIngredients();
    }

    @Override
    public String getGroup() {
        return Base.getGroup();
    }

    @Override
    public CraftingBookCategory category() {
        return Base.category();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        // Points at the registered serializer, which must be the Serializer below, so the recipe
        // round-trips through the same codecs.
        return ModRecipes.IndustryShaped.get();
    }

    /**
     * Results that are not block items, or whose block is not an IronMineBlock, always pass.
     * Because && binds tighter than ||, an industry block needs both its type to be available and
     * crafting of that type to be enabled.
     */
    private boolean IsAvailable(HolderLookup.Provider Registries) {
        ItemStack Result = Base.getResultItem(Registries);
        return !(Result.getItem() instanceof BlockItem Block)
                || !(Block.getBlock() instanceof IronMineBlock Industry)
                || Industry.GetIndustryType().IsAvailable()
                && IndustryConfig.CanCraftIndustries(Industry.GetIndustryType());
    }

    public static final class Serializer implements RecipeSerializer<IndustryRecipe> {
        /**
         * Decoding builds a ShapedRecipe and wraps it; encoding writes the wrapped Base, so no
         * extra fields are added.
         */
        private static final MapCodec<IndustryRecipe> Codec =
                ShapedRecipe.Serializer.CODEC.xmap(IndustryRecipe::new, Recipe -> Recipe.Base);
        private static final StreamCodec<RegistryFriendlyByteBuf, IndustryRecipe> StreamCodec =
                ShapedRecipe.Serializer.STREAM_CODEC.map(IndustryRecipe::new, Recipe -> Recipe.Base);

        @Override
        public MapCodec<IndustryRecipe> codec() {
            return Codec;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, IndustryRecipe> streamCodec() {
            return StreamCodec;
        }
    }
}
