// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public final class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> Factory;
    public MenuType(IContainerFactory<T> Factory) { this.Factory = Factory; }
    public T create(int ContainerId, Inventory PlayerInventory, RegistryFriendlyByteBuf Buffer) { return Factory.create(ContainerId, PlayerInventory, Buffer); }
}
