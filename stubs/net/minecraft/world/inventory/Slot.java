// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int slot;
    public int index;
    public final int x, y;

    public Slot(Container Container, int Slot, int X, int Y) {
        this.container = Container;
        this.slot = Slot;
        this.x = X;
        this.y = Y;
    }

    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }

    public void set(ItemStack Stack) {
        container.setItem(slot, Stack);
        setChanged();
    }

    public void setByPlayer(ItemStack Stack) { set(Stack); }
    public void setChanged() { container.setChanged(); }
    public boolean mayPlace(ItemStack Stack) { return true; }
    public int getMaxStackSize() { return container.getMaxStackSize(); }
    public int getMaxStackSize(ItemStack Stack) { return Math.min(getMaxStackSize(), Stack.getMaxStackSize()); }
    public void onTake(Player Player, ItemStack Stack) { setChanged(); }
}
