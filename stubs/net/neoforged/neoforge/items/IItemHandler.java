// Stand-in for NeoForge's IItemHandler.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int Slot);
    ItemStack insertItem(int Slot, ItemStack Stack, boolean Simulate);
    ItemStack extractItem(int Slot, int Amount, boolean Simulate);
    int getSlotLimit(int Slot);
    boolean isItemValid(int Slot, ItemStack Stack);
}
