/*
 * Entry point that NeoForge constructs with the mod event bus. It attaches each deferred registry
 * to the bus: blocks, items, block entity types, menus, recipe serializers, and structure types
 * and processors. It then registers the server config spec and subscribes AddCreative, which fills
 * the functional blocks creative tab with the mine items.
 */
package com.lanvatro.simpleindustries;

import com.lanvatro.simpleindustries.worldgen.ModStructures;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

@Mod(SimpleIndustriesMod.ModId)
public class SimpleIndustriesMod {
    public static final String ModId = "simpleindustries";

    public SimpleIndustriesMod(IEventBus ModEventBus, ModContainer Container) {
        ModBlocks.Blocks.register(ModEventBus);
        ModBlocks.Items.register(ModEventBus);
        ModBlockEntities.Types.register(ModEventBus);
        ModMenus.Types.register(ModEventBus);
        ModRecipes.Serializers.register(ModEventBus);
        ModStructures.Types.register(ModEventBus);
        ModStructures.Processors.register(ModEventBus);
        // This is a SERVER-type config, so its values come from each world's server config; the
        // IndustryConfig getters used by the blocks and block entities read this spec.
        Container.registerConfig(ModConfig.Type.SERVER, IndustryConfig.Spec);
        ModEventBus.addListener(this::AddCreative);
    }

    /**
     * The event fires once per tab, so the tab key check keeps the items out of every other tab.
     */
    private void AddCreative(BuildCreativeModeTabContentsEvent Event) {
        if (Event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            Event.accept(ModBlocks.IronMineItem.get());
            Event.accept(ModBlocks.GoldMineItem.get());
            Event.accept(ModBlocks.CopperMineItem.get());
            Event.accept(ModBlocks.CoalMineItem.get());
            Event.accept(ModBlocks.QuartzMineItem.get());
            Event.accept(ModBlocks.AndesiteMineItem.get());
            Event.accept(ModBlocks.RedstoneMineItem.get());
            Event.accept(ModBlocks.LapisMineItem.get());
            Event.accept(ModBlocks.DiamondMineItem.get());
            Event.accept(ModBlocks.EmeraldMineItem.get());
            Event.accept(ModBlocks.NetheriteMineItem.get());

            // Eleven mines are always listed. Zinc and lead are listed only while IndustryType
            // reports them available.
            if (IndustryType.ZINC.IsAvailable())
                Event.accept(ModBlocks.ZincMineItem.get());

            if (IndustryType.LEAD.IsAvailable())
                Event.accept(ModBlocks.LeadMineItem.get());
        }
    }
}
