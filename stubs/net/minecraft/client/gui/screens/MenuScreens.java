// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> Screens = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> Type, ScreenConstructor<M, U> Factory) {
        if (Screens.putIfAbsent(Type, Factory) != null)
            throw new IllegalStateException("Duplicate attempt to register a screen for " + Type);
    }

    /**
     * Returns the screen, or null when none is registered, instead of opening it as Minecraft
     * does.
     */
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> Screen create(M Menu, Inventory PlayerInventory, Component Title) {
        ScreenConstructor<M, ?> Factory = (ScreenConstructor<M, ?>) Screens.get(Menu.getType());
        return Factory == null ? null : Factory.create(Menu, PlayerInventory, Title);
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T Menu, Inventory PlayerInventory, Component Title);
    }
}
