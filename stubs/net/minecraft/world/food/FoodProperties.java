// Stand-in for Minecraft's FoodProperties.
package net.minecraft.world.food;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

/**
 * Fewer fields than the real record.
 */
public record FoodProperties(int nutrition, float saturation, Optional<ItemStack> usingConvertsTo) {
}
