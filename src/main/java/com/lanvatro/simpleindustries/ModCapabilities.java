/*
 * Exposes the item handler capability on every mine through the shared block entity type. Each
 * side lookup is passed to GetAutomationInventory, so callers get whatever handler the block
 * entity returns for that side.
 */
package com.lanvatro.simpleindustries;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@EventBusSubscriber(modid = "simpleindustries")
public final class ModCapabilities {
    @SubscribeEvent
    public static void RegisterCapabilities(RegisterCapabilitiesEvent Event) {
        // One registration covers all thirteen industries, because ModBlockEntities.IronMine lists
        // every mine block.
        Event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK,
            ModBlockEntities.IronMine.get(),
            (entity, side) -> entity.GetAutomationInventory(side)
        );
    }

    private ModCapabilities() {
    }
}
