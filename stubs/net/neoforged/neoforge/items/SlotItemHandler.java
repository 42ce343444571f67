// Stand-in for NeoForge's SlotItemHandler.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Passes a null container to Slot, where NeoForge passes an empty zero-slot container.
 */
public class SlotItemHandler extends Slot {
    private final IItemHandler Handler;
    private final int Index;

    public SlotItemHandler(IItemHandler Handler, int Index, int X, int Y) {
        super(null, Index, X, Y);
        this.Handler = Handler;
        this.Index = Index;
    }

    public boolean mayPlace(ItemStack Stack) { return !Stack.isEmpty() && Handler.isItemValid(Index, Stack); }
    public ItemStack getItem() { return Handler.getStackInSlot(Index); }

    public void set(ItemStack Stack) {
        ((IItemHandlerModifiable) Handler).setStackInSlot(Index, Stack);
        setChanged();
    }

    public void setChanged() { }
    public int getMaxStackSize() { return Handler.getSlotLimit(Index); }
}
