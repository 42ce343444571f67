// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item Kind;
    private int Count;
    private int Damage;
    private final Map<ResourceKey<Enchantment>, Integer> Enchantments = new LinkedHashMap<>();
    public ItemStack(ItemLike Kind) { this(Kind, 1); }

    public ItemStack(ItemLike Kind, int Count) {
        this.Kind = Kind == null ? null : Kind.asItem();
        this.Count = Count;
    }

    public boolean isEmpty() { return Kind == null || Kind == Items.AIR || Count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : Kind; }
    public boolean is(Item Other) { return getItem() == Other; }
    public boolean is(TagKey<Item> Tag) { return BuiltInRegistries.ITEM.IsTagged(Tag, getItem()); }
    public int getCount() { return isEmpty() ? 0 : Count; }
    public void setCount(int Count) { this.Count = Count; }
    public void grow(int Amount) { Count += Amount; }
    public void shrink(int Amount) { Count -= Amount; }

    public ItemStack split(int Amount) {
        ItemStack Part = copyWithCount(Math.min(Amount, getCount()));
        shrink(Part.getCount());
        return Part;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int Amount) {
        if (isEmpty())
            return EMPTY;
        ItemStack Copy = new ItemStack(Kind, Amount);
        Copy.Damage = Damage;
        Copy.Enchantments.putAll(Enchantments);
        return Copy;
    }

    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    public boolean isStackable() { return getMaxStackSize() > 1; }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    /**
     * Checks only maximum damage, unlike Minecraft, which also treats an unbreakable stack as not
     * damageable.
     */
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public int getDamageValue() { return Damage; }
    public void setDamageValue(int Damage) { this.Damage = Math.max(0, Math.min(Damage, getMaxDamage())); }

    public void hurtAndBreak(int Amount, ServerLevel World, ServerPlayer Player, Consumer<Item> OnBreak) {
        // Ignores enchantments, unlike Minecraft, where Unbreaking can cancel part of the damage.
        if (!isDamageableItem() || Player != null && Player.isCreative() || Amount <= 0)
            return;
        setDamageValue(Damage + Amount);
        if (Damage >= getMaxDamage()) {
            Item Broken = getItem();
            shrink(1);
            OnBreak.accept(Broken);
        }
    }

    public boolean isCorrectToolForDrops(BlockState State) { return getItem().isCorrectToolForDrops(this, State); }
    public float getDestroySpeed(BlockState State) { return getItem().getDestroySpeed(this, State); }
    public void enchant(Holder<Enchantment> Enchantment, int Level) { Enchantments.put(Enchantment.Key(), Level); }
    public int getEnchantmentLevel(Holder<Enchantment> Enchantment) { return Enchantments.getOrDefault(Enchantment.Key(), 0); }
    public FoodProperties getFoodProperties(Entity Eater) { return getItem().getFoodProperties(); }
    public boolean hasCraftingRemainingItem() { return getItem().getCraftingRemainingItem() != null; }
    public ItemStack getCraftingRemainingItem() { return hasCraftingRemainingItem() ? new ItemStack(getItem().getCraftingRemainingItem()) : EMPTY; }
    /**
     * Compares only item, damage and enchantments, unlike Minecraft, which compares every data
     * component of both stacks.
     */
    public static boolean isSameItemSameComponents(ItemStack First, ItemStack Second) { return First.getItem() == Second.getItem() && First.Damage == Second.Damage && First.Enchantments.equals(Second.Enchantments); }

    /**
     * Writes an empty stack as air with count zero, unlike Minecraft, which throws when asked to
     * save an empty stack.
     */
    public CompoundTag save(HolderLookup.Provider Registries) {
        CompoundTag Tag = new CompoundTag();
        Tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        Tag.putInt("count", getCount());
        CompoundTag Components = new CompoundTag();
        if (Damage > 0)
            Components.putInt("minecraft:damage", Damage);
        if (!Enchantments.isEmpty()) {
            CompoundTag Levels = new CompoundTag();
            Enchantments.forEach((Key, Level) -> Levels.putInt(Key.location().toString(), Level));
            Components.put("minecraft:enchantments", Levels);
        }
        if (!Components.getAllKeys().isEmpty())
            Tag.put("components", Components);
        return Tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider Registries, CompoundTag Tag) {
        ItemStack Stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(Tag.getString("id"))), Tag.getInt("count"));
        if (Stack.isEmpty())
            return EMPTY;
        CompoundTag Components = Tag.getCompound("components");
        Stack.Damage = Components.getInt("minecraft:damage");
        CompoundTag Levels = Components.getCompound("minecraft:enchantments");
        for (String Key : Levels.getAllKeys())
            Stack.Enchantments.put(ResourceKey.create(net.minecraft.core.registries.Registries.ENCHANTMENT, ResourceLocation.parse(Key)), Levels.getInt(Key));
        return Stack;
    }

    public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()) + (Damage > 0 ? " (damage " + Damage + ")" : ""); }
}
