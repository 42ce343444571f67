// Stand-in for Minecraft's MenuProvider.
package net.minecraft.world;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    Component getDisplayName();
    AbstractContainerMenu createMenu(int ContainerId, Inventory PlayerInventory, Player Player);

    default void writeClientSideData(AbstractContainerMenu Menu, RegistryFriendlyByteBuf Buffer) {
    }
}
