/*
 * Client-only event handlers for the simpleindustries mod. When menu screens are registered, the
 * IronMine menu type is bound to IronMineScreen. During client setup the mod's own container is
 * looked up and NeoForge's generic ConfigurationScreen is registered as its config screen factory.
 */
package com.lanvatro.simpleindustries.client;

import com.lanvatro.simpleindustries.ModMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@EventBusSubscriber(modid = "simpleindustries", value = Dist.CLIENT)
public final class ClientEvents
{
    @SubscribeEvent
    public static void RegisterScreens(final RegisterMenuScreensEvent Event)
    {
        Event.register(ModMenus.IronMine.get(), (Menu, PlayerInventory, Title) -> new IronMineScreen(Menu, PlayerInventory, Title));
    }

    @SubscribeEvent
    public static void ClientSetup(FMLClientSetupEvent Event)
    {
        // orElseThrow aborts client setup if no container has this id, so this string must match
        // the modid in the annotation.
        ModContainer Container = ModList.get()
                .getModContainerById("simpleindustries")
                .orElseThrow();

        Container.registerExtensionPoint(
                IConfigScreenFactory.class,
                ConfigurationScreen::new
        );
    }

    /**
     * Private constructor, because the class is only reached through its static event handlers.
     */
    private ClientEvents()
    {
    }
}
