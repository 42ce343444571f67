// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties Settings;
    public Item(Properties Settings) { this.Settings = Settings; }
    public Item asItem() { return this; }
    public int getMaxStackSize() { return Settings.MaxDamage > 0 ? 1 : Settings.MaxStackSize; }
    public int getMaxDamage() { return Settings.MaxDamage; }
    public FoodProperties getFoodProperties() { return Settings.Food; }
    // None of the stand-in's items leaves anything in the crafting grid.
    public Item getCraftingRemainingItem() { return null; }
    public boolean isCorrectToolForDrops(ItemStack Stack, BlockState State) { return false; }
    public float getDestroySpeed(ItemStack Stack, BlockState State) { return 1.0F; }

    public static class Properties {
        private int MaxStackSize = 64, MaxDamage;
        private FoodProperties Food;
        public Properties stacksTo(int Size) {
            MaxStackSize = Size;
            return this;
        }
        public Properties durability(int Damage) {
            MaxDamage = Damage;
            return this;
        }
        public Properties food(FoodProperties Food) {
            this.Food = Food;
            return this;
        }
    }
}
