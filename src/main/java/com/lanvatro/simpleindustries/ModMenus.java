/*
 * Registers the mine menu type. Its client-side factory rebuilds IronMineMenu from the container
 * id, the player inventory and an IndustryType read from the open-menu buffer.
 */
package com.lanvatro.simpleindustries;

import com.lanvatro.simpleindustries.menu.IronMineMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> Types =
        DeferredRegister.create(Registries.MENU, "simpleindustries");

    /**
     * Whoever opens this menu must write the IndustryType enum to the buffer first, because
     * readEnum is the only read and it sets the menu's industry.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<IronMineMenu>> IronMine =
        Types.register("iron_mine", () -> IMenuTypeExtension.create((ContainerId, PlayerInventory, Buffer) ->
            new IronMineMenu(ContainerId, PlayerInventory, Buffer.readEnum(IndustryType.class))));

    private ModMenus() {
    }
}
