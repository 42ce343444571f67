/*
 * Presents one slot of a backing item handler to automation as a single slot 0, with per-instance
 * switches for insertion and extraction. Reads, slot limits and inserts are forwarded to the
 * mapped backing slot. Extraction also requires the backing stack to be the configured output item
 * (raw iron by default) or a tool that IronMineBlockEntity reports as exhausted.
 */
package com.lanvatro.simpleindustries.inventory;

import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.IItemHandler;

public final class IronMineItemHandler implements IItemHandler
{
    private final IItemHandler Inventory;
    private final int InventorySlot;
    private final boolean CanInsert;
    private final boolean CanExtract;
    /**
     * The output item is read through this supplier on each extraction check instead of being
     * stored directly.
     */
    private final Supplier<Item> Output;

    public IronMineItemHandler(IItemHandler Inventory, int InventorySlot, boolean CanInsert, boolean CanExtract)
    {
        this(Inventory, InventorySlot, CanInsert, CanExtract, Items.RAW_IRON);
    }

    public IronMineItemHandler(IItemHandler Inventory, int InventorySlot, boolean CanInsert, boolean CanExtract, Item Output)
    {
        this(Inventory, InventorySlot, CanInsert, CanExtract, () -> Output);
    }

    public IronMineItemHandler(IItemHandler Inventory, int InventorySlot, boolean CanInsert, boolean CanExtract, Supplier<Item> Output)
    {
        this.Output = Output;
        this.Inventory = Inventory;
        this.InventorySlot = InventorySlot;
        this.CanInsert = CanInsert;
        this.CanExtract = CanExtract;
    }

    /**
     * Every method calls this first, so any index other than 0 throws, matching the single slot
     * reported by getSlots.
     */
    private void ValidateSlot(int Slot)
    {
        if (Slot != 0)
        {
            throw new IndexOutOfBoundsException("Automation slot must be 0: " + Slot);
        }
    }

    @Override
    public int getSlots()
    {
        return 1;
    }

    @Override
    public ItemStack getStackInSlot(int Slot)
    {
        ValidateSlot(Slot);
        return Inventory.getStackInSlot(InventorySlot);
    }

    @Override
    public ItemStack insertItem(int Slot, ItemStack Stack, boolean Simulate)
    {
        ValidateSlot(Slot);
        if (!CanInsert)
        {
            // Returning the stack unchanged tells the caller that nothing was accepted.
            return Stack;
        }

        return Inventory.insertItem(InventorySlot, Stack, Simulate);
    }

    @Override
    public ItemStack extractItem(int Slot, int Amount, boolean Simulate)
    {
        ValidateSlot(Slot);
        // Only the produced item or a worn-out tool may be pulled out by automation
        if (!CanExtract
                || !Inventory.getStackInSlot(InventorySlot).is(Output.get())
                && !IronMineBlockEntity.IsExhaustedTool(Inventory.getStackInSlot(InventorySlot)))
        {
            // An empty result means nothing was extracted, and the backing slot is left untouched.
            return ItemStack.EMPTY;
        }

        // Amount and Simulate are passed through unchanged, so stack-size limits come from the
        // backing handler.
        return Inventory.extractItem(InventorySlot, Amount, Simulate);
    }

    @Override
    public int getSlotLimit(int Slot)
    {
        ValidateSlot(Slot);
        return Inventory.getSlotLimit(InventorySlot);
    }

    @Override
    public boolean isItemValid(int Slot, ItemStack Stack)
    {
        ValidateSlot(Slot);
        // The insert switch is checked first, so a handler with insertion disabled reports every
        // item as invalid.
        return CanInsert && Inventory.isItemValid(InventorySlot, Stack);
    }
}
