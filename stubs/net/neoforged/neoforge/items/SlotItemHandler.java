// Stand-in for NeoForge 21.1's SlotItemHandler.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler Handler;
    private final int Index;

    public SlotItemHandler(IItemHandler Handler, int Index, int X, int Y) {
        super(null, Index, X, Y);
        this.Handler = Handler;
        this.Index = Index;
    }

    @Override
    public boolean mayPlace(ItemStack Stack) { return !Stack.isEmpty() && Handler.isItemValid(Index, Stack); }

    @Override
    public ItemStack getItem() { return Handler.getStackInSlot(Index); }

    @Override
    public void set(ItemStack Stack) {
        ((IItemHandlerModifiable) Handler).setStackInSlot(Index, Stack);
        setChanged();
    }

    // The game's empty container does nothing when changed.
    @Override
    public void setChanged() { }

    @Override
    public int getMaxStackSize() { return Handler.getSlotLimit(Index); }

    @Override
    public ItemStack remove(int Amount) { return Handler.extractItem(Index, Amount, false); }
}
