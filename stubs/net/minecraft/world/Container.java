// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int Slot);
    void setItem(int Slot, ItemStack Stack);
    default int getMaxStackSize() { return 64; }

    /**
     * Empty default here; abstract in Minecraft.
     */
    default void setChanged() {
    }
}
