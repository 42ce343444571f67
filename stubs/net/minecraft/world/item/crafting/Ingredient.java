// Stand-in for Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;

import java.util.function.Predicate;

import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;

public final class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(ItemStack::isEmpty);

    public static final Codec<Ingredient> CODEC = Json -> {
        // Only a single item or tag object is read; the real codec also accepts arrays of them.
        var Object = Json.getAsJsonObject();
        if (Object.has("tag"))
            return DataResult.success(of(TagKey.create(Registries.ITEM, ResourceLocation.parse(Object.get("tag").getAsString()))));
        Item Named = BuiltInRegistries.ITEM.get(ResourceLocation.parse(Object.get("item").getAsString()));
        return Named == net.minecraft.world.item.Items.AIR ? DataResult.error(() -> "Unknown item: " + Object) : DataResult.success(of(Named));
    };
    private final Predicate<ItemStack> Test;
    private Ingredient(Predicate<ItemStack> Test) { this.Test = Test; }
    public static Ingredient of(Item Item) { return new Ingredient(Stack -> !Stack.isEmpty() && Stack.is(Item)); }
    public static Ingredient of(TagKey<Item> Tag) { return new Ingredient(Stack -> !Stack.isEmpty() && Stack.is(Tag)); }
    public boolean test(ItemStack Stack) { return Test.test(Stack); }
}
