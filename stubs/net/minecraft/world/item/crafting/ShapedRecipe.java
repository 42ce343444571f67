// Stand-in for Minecraft 1.21.1's ShapedRecipe.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    private final JsonObject Source;
    private final int Width, Height;
    private final NonNullList<Ingredient> Ingredients;
    private final ItemStack Result;
    private final CraftingBookCategory Category;
    private final String Group;

    private ShapedRecipe(JsonObject Source, int Width, int Height, NonNullList<Ingredient> Ingredients, ItemStack Result,
                         CraftingBookCategory Category, String Group) {
        this.Source = Source;
        this.Width = Width;
        this.Height = Height;
        this.Ingredients = Ingredients;
        this.Result = Result;
        this.Category = Category;
        this.Group = Group;
    }

    // Reads pattern, key, result, category and group as the game's codec does.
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
        return DataResult.success(new ShapedRecipe(Json, Width, Height, Cells, new ItemStack(Item, Count), Category, Group));
    }

    @Override
    public boolean matches(CraftingInput Input, Level World) { return Input.width() == Width && Input.height() == Height && (Matches(Input, false) || Matches(Input, true)); }

    private boolean Matches(CraftingInput Input, boolean Mirrored) {
        for (int Y = 0; Y < Height; Y++)
            for (int X = 0; X < Width; X++)
                if (!Ingredients.get((Mirrored ? Width - X - 1 : X) + Y * Width).test(Input.getItem(X, Y)))
                    return false;
        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput Input, HolderLookup.Provider Registries) { return Result.copy(); }

    @Override
    public boolean canCraftInDimensions(int Width, int Height) { return Width >= this.Width && Height >= this.Height; }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider Registries) { return Result; }

    @Override
    public NonNullList<Ingredient> getIngredients() { return Ingredients; }

    @Override
    public String getGroup() { return Group; }

    @Override
    public CraftingBookCategory category() { return Category; }

    @Override
    public RecipeSerializer<?> getSerializer() { return new Serializer(); }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        public static final MapCodec<ShapedRecipe> CODEC = ShapedRecipe::Decode;
        // The stand-in sends a recipe as the JSON it was read from.
        public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> STREAM_CODEC = new StreamCodec<>() {
            @Override
            public ShapedRecipe decode(RegistryFriendlyByteBuf Buffer) {
                JsonElement Json = JsonParser.parseString(Buffer.readUtf());
                return CODEC.decode(Json.getAsJsonObject()).getOrThrow();
            }

            @Override
            public void encode(RegistryFriendlyByteBuf Buffer, ShapedRecipe Recipe) { Buffer.writeUtf(Recipe.Source.toString()); }
        };

        @Override
        public MapCodec<ShapedRecipe> codec() { return CODEC; }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() { return STREAM_CODEC; }
    }
}
