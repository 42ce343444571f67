// Stand-in for Minecraft's CraftingInput.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) {
    /**
     * Keeps empty border rows and columns, which Minecraft's version trims off.
     */
    public static CraftingInput of(int Width, int Height, List<ItemStack> Items) { return new CraftingInput(Width, Height, List.copyOf(Items)); }
    public ItemStack getItem(int X, int Y) { return items.get(X + Y * width); }
}
