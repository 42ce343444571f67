// Stand-in for NeoForge's ItemStackHandler.
package net.neoforged.neoforge.items;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

/**
 * Deserializing runs no onLoad hook afterwards, unlike NeoForge's handler.
 */
public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;
    public ItemStackHandler(int Size) { stacks = NonNullList.withSize(Size, ItemStack.EMPTY); }
    public int getSlots() { return stacks.size(); }

    public ItemStack getStackInSlot(int Slot) {
        ValidateSlotIndex(Slot);
        return stacks.get(Slot);
    }

    public void setStackInSlot(int Slot, ItemStack Stack) {
        ValidateSlotIndex(Slot);
        stacks.set(Slot, Stack);
        onContentsChanged(Slot);
    }

    public ItemStack insertItem(int Slot, ItemStack Stack, boolean Simulate) {
        if (Stack.isEmpty())
            return ItemStack.EMPTY;
        if (!isItemValid(Slot, Stack))
            return Stack;
        ValidateSlotIndex(Slot);
        ItemStack Existing = stacks.get(Slot);
        int Limit = Math.min(getSlotLimit(Slot), Stack.getMaxStackSize());
        if (!Existing.isEmpty()) {
            if (!ItemStack.isSameItemSameComponents(Stack, Existing))
                return Stack;
            Limit -= Existing.getCount();
        }
        if (Limit <= 0)
            return Stack;
        boolean ReachedLimit = Stack.getCount() > Limit;
        if (!Simulate) {
            if (Existing.isEmpty())
                stacks.set(Slot, ReachedLimit ? Stack.copyWithCount(Limit) : Stack);
            else
                Existing.grow(ReachedLimit ? Limit : Stack.getCount());
            onContentsChanged(Slot);
        }
        return ReachedLimit ? Stack.copyWithCount(Stack.getCount() - Limit) : ItemStack.EMPTY;
    }

    public ItemStack extractItem(int Slot, int Amount, boolean Simulate) {
        if (Amount == 0)
            return ItemStack.EMPTY;
        ValidateSlotIndex(Slot);
        ItemStack Existing = stacks.get(Slot);
        if (Existing.isEmpty())
            return ItemStack.EMPTY;
        int ToExtract = Math.min(Amount, Existing.getMaxStackSize());
        if (Existing.getCount() <= ToExtract) {
            if (Simulate)
                return Existing.copy();
            stacks.set(Slot, ItemStack.EMPTY);
            onContentsChanged(Slot);
            return Existing;
        }
        if (!Simulate) {
            stacks.set(Slot, Existing.copyWithCount(Existing.getCount() - ToExtract));
            onContentsChanged(Slot);
        }
        return Existing.copyWithCount(ToExtract);
    }

    public int getSlotLimit(int Slot) { return 64; }
    public boolean isItemValid(int Slot, ItemStack Stack) { return true; }

    public CompoundTag serializeNBT(HolderLookup.Provider Registries) {
        ListTag Items = new ListTag();
        for (int Slot = 0; Slot < stacks.size(); Slot++) {
            if (!stacks.get(Slot).isEmpty()) {
                CompoundTag Item = stacks.get(Slot).save(Registries);
                Item.putInt("Slot", Slot);
                Items.add(Item);
            }
        }
        CompoundTag Tag = new CompoundTag();
        Tag.put("Items", Items);
        Tag.putInt("Size", stacks.size());
        return Tag;
    }

    public void deserializeNBT(HolderLookup.Provider Registries, CompoundTag Tag) {
        stacks = NonNullList.withSize(Tag.contains("Size", net.minecraft.nbt.Tag.TAG_INT) ? Tag.getInt("Size") : stacks.size(), ItemStack.EMPTY);
        ListTag Items = Tag.getList("Items", net.minecraft.nbt.Tag.TAG_COMPOUND);
        for (int Index = 0; Index < Items.size(); Index++) {
            CompoundTag Item = Items.getCompound(Index);
            int Slot = Item.getInt("Slot");
            if (Slot >= 0 && Slot < stacks.size())
                stacks.set(Slot, ItemStack.parseOptional(Registries, Item));
        }
    }

    protected void onContentsChanged(int Slot) {
    }

    private void ValidateSlotIndex(int Slot) {
        if (Slot < 0 || Slot >= stacks.size())
            throw new RuntimeException("Slot " + Slot + " not in valid range - [0," + stacks.size() + ")");
    }
}
