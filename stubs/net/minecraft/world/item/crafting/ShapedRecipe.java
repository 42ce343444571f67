// Stand-in for Minecraft's ShapedRecipe.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.Locale;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    private final int Width, Height;
    private final NonNullList<Ingredient> Ingredients;
    private final ItemStack Result;
    private final CraftingBookCategory Category;
    private final String Group;
    private ShapedRecipe(int Width, int Height, NonNullList<Ingredient> Ingredients, ItemStack Result,
                         CraftingBookCategory Category, String Group) {
        this.Width = Width;
        this.Height = Height;
        this.Ingredients = Ingredients;
        this.Result = Result;
        this.Category = Category;
        this.Group = Group;
    }

    /**
     * Keeps blank outer rows and columns and accepts key symbols the pattern never uses, both of
     * which Minecraft trims or rejects.
     */
    private static DataResult<ShapedRecipe> Decode(JsonObject Json) {
        var Pattern = Json.getAsJsonArray("pattern");
        var Keys = Json.getAsJsonObject("key");
        int Height = Pattern.size(), Width = Pattern.get(0).getAsString().length();
        NonNullList<Ingredient> Cells = NonNullList.withSize(Width * Height, Ingredient.EMPTY);
        for (int Y = 0; Y < Height; Y++) {
            String Row = Pattern.get(Y).getAsString();
            if (Row.length() != Width)
                return DataResult.error(() -> "Pattern must be a rectangle: " + Pattern);
            for (int X = 0; X < Width; X++) {
                String Symbol = String.valueOf(Row.charAt(X));
                if (Symbol.equals(" "))
                    continue;
                if (!Keys.has(Symbol))
                    return DataResult.error(() -> "Pattern references symbol '" + Symbol + "' but it's not defined in the key");
                DataResult<Ingredient> Cell = Ingredient.CODEC.parse(Keys.get(Symbol));
                if (Cell.isError())
                    return Cell.map(Failed -> null);
                Cells.set(X + Y * Width, Cell.getOrThrow());
            }
        }
        JsonObject Output = Json.getAsJsonObject("result");
        var Item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(Output.get("id").getAsString()));
        int Count = Output.has("count") ? Output.get("count").getAsInt() : 1;
        var Category = CraftingBookCategory.valueOf(Json.has("category") ? Json.get("category").getAsString().toUpperCase(Locale.ROOT) : "MISC");
        String Group = Json.has("group") ? Json.get("group").getAsString() : "";
        return DataResult.success(new ShapedRecipe(Width, Height, Cells, new ItemStack(Item, Count), Category, Group));
    }

    public boolean matches(CraftingInput Input, Level World) { return Input.width() == Width && Input.height() == Height && (Matches(Input, false) || Matches(Input, true)); }

    private boolean Matches(CraftingInput Input, boolean Mirrored) {
        for (int Y = 0; Y < Height; Y++)
            for (int X = 0; X < Width; X++)
                if (!Ingredients.get((Mirrored ? Width - X - 1 : X) + Y * Width).test(Input.getItem(X, Y)))
                    return false;
        return true;
    }

    public ItemStack assemble(CraftingInput Input, HolderLookup.Provider Registries) { return Result.copy(); }
    public boolean canCraftInDimensions(int Width, int Height) { return Width >= this.Width && Height >= this.Height; }
    public ItemStack getResultItem(HolderLookup.Provider Registries) { return Result; }
    public NonNullList<Ingredient> getIngredients() { return Ingredients; }
    public String getGroup() { return Group; }
    public CraftingBookCategory category() { return Category; }
    /**
     * Returns a new serializer on each call, unlike Minecraft, which returns the shared shaped
     * serializer.
     */
    public RecipeSerializer<?> getSerializer() { return new Serializer(); }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        public static final MapCodec<ShapedRecipe> CODEC = ShapedRecipe::Decode;
        /**
         * Reads the recipe as a JSON text string, unlike Minecraft, which sends its fields in
         * binary form.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC = Buffer -> CODEC.decode(JsonParser.parseString(Buffer.readUtf()).getAsJsonObject()).getOrThrow();
        public MapCodec<ShapedRecipe> codec() { return CODEC; }
        public StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() { return STREAM_CODEC; }
    }
}
