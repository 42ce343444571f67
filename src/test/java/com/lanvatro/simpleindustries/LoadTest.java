package com.lanvatro.simpleindustries;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import org.junit.jupiter.api.Test;

class LoadTest {
    private static ResourceLocation Mod(String Path) { return ResourceLocation.fromNamespaceAndPath("simpleindustries", Path); }

    @Test
    void LoadsRegistriesConfigAndScreen() {
        var Container = ModLoader.load();
        for (IndustryType Type : IndustryType.values()) {
            assertSame(Type.GetBlock(), BuiltInRegistries.BLOCK.get(Mod(Type.GetId())));
            assertSame(Type.GetBlock(), ((net.minecraft.world.item.BlockItem) BuiltInRegistries.ITEM.get(Mod(Type.GetId()))).getBlock());
            assertTrue(ModBlockEntities.IronMine.get().isValid(Type.GetBlock().defaultBlockState()));
        }
        assertSame(ModMenus.IronMine.get(), BuiltInRegistries.MENU.get(Mod("iron_mine")));
        assertSame(ModRecipes.IndustryShaped.get(), BuiltInRegistries.RECIPE_SERIALIZER.get(Mod("industry_shaped")));
        assertNotNull(BuiltInRegistries.STRUCTURE_TYPE.get(Mod("random_camp")));
        assertNotNull(BuiltInRegistries.STRUCTURE_PROCESSOR.get(Mod("camp_variant")));
        var Values = IndustryConfig.Spec.getValues();
        assertEquals(4 + 4 * 13, Values.size());
        assertEquals(false, Values.get("General.MoveableIndustries").get());
        assertEquals(8, Values.get("NetheriteMine.FoodPointsPerOperation").get());
        var Factory = Container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigurationScreen.class, Factory.createScreen(Container, null));
    }

    @Test
    void TabListsZincAndLeadOnlyWhenTheirModsAreThere() {
        var Bus = ModLoader.load().getEventBus();
        var Tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.FUNCTIONAL_BLOCKS.location()).getDisplayItems();
        assertEquals(11, Tab.size());
        Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("create:zinc_ore"), new Block(BlockBehaviour.Properties.of()));
        Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("create:raw_zinc"), new Item(new Item.Properties()));
        var Lead = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("other:lead_ore"), new Block(BlockBehaviour.Properties.of()));
        BuiltInRegistries.BLOCK.AddToTag(TagKey.create(Registries.BLOCK, ResourceLocation.parse("c:ores/lead")), Lead);
        assertEquals(12, Bus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)).getEntries().size());
        var Ingot = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("other:lead_ingot"), new Item(new Item.Properties()));
        BuiltInRegistries.ITEM.AddToTag(TagKey.create(Registries.ITEM, ResourceLocation.parse("c:ingots/lead")), Ingot);
        var Entries = Bus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)).getEntries();
        assertEquals("[1 simpleindustries:zinc_mine, 1 simpleindustries:lead_mine]", Entries.subList(11, 13).toString());
        assertEquals(0, Bus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.BUILDING_BLOCKS)).getEntries().size());
    }
}
