// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player player;
    /**
     * Only the 36 main slots exist here, with no armor or offhand slots.
     */
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public int selected;
    public Inventory(Player Player) { this.player = Player; }
    public ItemStack getSelected() { return items.get(selected); }
    public ItemStack getItem(int Slot) { return items.get(Slot); }
    public void setItem(int Slot, ItemStack Stack) { items.set(Slot, Stack); }

    public boolean add(ItemStack Stack) {
        for (int Slot = 0; Slot < items.size() && !Stack.isEmpty(); Slot++) {
            ItemStack Held = items.get(Slot);
            if (!Held.isEmpty() && ItemStack.isSameItemSameComponents(Held, Stack)) {
                int Moved = Math.min(Stack.getCount(), Held.getMaxStackSize() - Held.getCount());
                Held.grow(Math.max(0, Moved));
                Stack.shrink(Math.max(0, Moved));
            }
        }
        for (int Slot = 0; Slot < items.size() && !Stack.isEmpty(); Slot++) {
            if (items.get(Slot).isEmpty()) {
                items.set(Slot, Stack.copy());
                Stack.setCount(0);
            }
        }
        return Stack.isEmpty();
    }
}
