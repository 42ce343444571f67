/*
 * Loads the mod, then checks that each industry has a block, a block item and the shared block
 * entity type registered under its id. It also checks that the config spec holds the expected
 * settings and opens a configuration screen, and that mine recipes follow optional mod content and
 * config switches. Recipes are tried on a 3×3 grid built by Grid and matched through the recipe
 * manager against one ServerLevel. The last test puts the settings it changed back before it ends.
 */
package com.lanvatro.simpleindustries;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import org.junit.jupiter.api.Test;

// The mod loaded as the game would: its registries, config, creative tab and recipes.
class LoadTest {
    /**
     * Supplies the level and registry access that recipe lookup and assembly need; JUnit makes a
     * new one for each test.
     */
    private final ServerLevel World = new ServerLevel();

    /**
     * Builds a grid with a furnace in the centre cell and the ring item in cells 0 to Count,
     * skipping the centre. Count 8 fills all eight outer cells; Count 7 leaves the bottom-right
     * cell (index 8) empty, which is how the tests show that an incomplete ring matches nothing.
     */
    private static CraftingInput Grid(Item Ring, int Count) {
        var Cells = new ArrayList<ItemStack>();
        for (int Cell = 0; Cell < 9; Cell++)
            Cells.add(Cell == 4 ? new ItemStack(Items.FURNACE) : Cell <= Count ? new ItemStack(Ring) : ItemStack.EMPTY);
        return CraftingInput.of(3, 3, Cells);
    }

    /**
     * Returns the assembled stack as text, such as "1 simpleindustries:iron_mine", or "nothing"
     * when no recipe matches; the grid is rebuilt for assembly, so matching and assembly see equal
     * but separate inputs.
     */
    private String Craft(Item Ring, int Count) {
        return RecipeManager.INSTANCE.getRecipeFor(Grid(Ring, Count), World).map(Recipe -> Recipe.assemble(Grid(Ring, Count), World.registryAccess()).toString()).orElse("nothing");
    }

    private static ResourceLocation Mod(String Path) { return ResourceLocation.fromNamespaceAndPath("simpleindustries", Path); }

    @Test
    void LoadsRegistriesConfigAndScreen() {
        var Container = ModLoader.load();
        for (IndustryType Type : IndustryType.values()) {
            assertSame(Type.GetBlock(), BuiltInRegistries.BLOCK.get(Mod(Type.GetId())));
            assertSame(Type.GetBlock(), ((net.minecraft.world.item.BlockItem) BuiltInRegistries.ITEM.get(Mod(Type.GetId()))).getBlock());
            // Every industry block is accepted by the single iron_mine block entity type, so all
            // mines share that type.
            assertTrue(ModBlockEntities.IronMine.get().isValid(Type.GetBlock().defaultBlockState()));
        }
        assertSame(ModMenus.IronMine.get(), BuiltInRegistries.MENU.get(Mod("iron_mine")));
        assertSame(ModRecipes.IndustryShaped.get(), BuiltInRegistries.RECIPE_SERIALIZER.get(Mod("industry_shaped")));
        assertNotNull(BuiltInRegistries.STRUCTURE_TYPE.get(Mod("random_camp")));
        assertNotNull(BuiltInRegistries.STRUCTURE_PROCESSOR.get(Mod("camp_variant")));
        var Values = IndustryConfig.Spec.getValues();
        // Counts every setting in the spec, 56 in all; adding or removing a setting changes this
        // number.
        assertEquals(4 + 4 * 13, Values.size());
        assertEquals(false, Values.get("General.MoveableIndustries").get());
        assertEquals(8, Values.get("NetheriteMine.FoodPointsPerOperation").get());
        var Factory = Container.getCustomExtension(IConfigScreenFactory.class).orElseThrow();
        assertInstanceOf(ConfigurationScreen.class, Factory.createScreen(Container, null));
    }

    @Test
    void ZincAndLeadMinesShowAndCraftOnlyWithTheirMods() {
        var Bus = ModLoader.load().getEventBus();
        // Eleven entries exist before any zinc or lead content is registered.
        var Tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.FUNCTIONAL_BLOCKS.location()).getDisplayItems();
        assertEquals(11, Tab.size());
        var Zinc = RecipeManager.INSTANCE.byKey(ResourceLocation.parse("simpleindustries:zinc_mine")).orElseThrow();
        // Until a zinc ore is registered, the zinc recipe has an empty result.
        assertTrue(Zinc.getResultItem(World.registryAccess()).isEmpty());
        // Registering the ore block and a raw zinc item in the common raw-materials tag makes the
        // recipe live: seven raw zinc still fail and eight succeed.
        Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("create:zinc_ore"), new Block(BlockBehaviour.Properties.of()));
        var RawZinc = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("create:raw_zinc"), new Item(new Item.Properties()));
        BuiltInRegistries.ITEM.AddToTag(TagKey.create(Registries.ITEM, ResourceLocation.parse("c:raw_materials/zinc")), RawZinc);
        assertEquals("nothing", Craft(RawZinc, 7));
        assertEquals("1 simpleindustries:zinc_mine", Craft(RawZinc, 8));
        var Lead = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("other:lead_ore"), new Block(BlockBehaviour.Properties.of()));
        BuiltInRegistries.BLOCK.AddToTag(TagKey.create(Registries.BLOCK, ResourceLocation.parse("c:ores/lead")), Lead);
        // The lead ore tag alone leaves twelve entries; only once a lead ingot is also tagged does
        // the lead mine follow the zinc mine, at index 12.
        assertEquals(12, Bus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)).getEntries().size());
        var Ingot = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("other:lead_ingot"), new Item(new Item.Properties()));
        BuiltInRegistries.ITEM.AddToTag(TagKey.create(Registries.ITEM, ResourceLocation.parse("c:ingots/lead")), Ingot);
        var Entries = Bus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)).getEntries();
        assertEquals("[1 simpleindustries:zinc_mine, 1 simpleindustries:lead_mine]", Entries.subList(11, 13).toString());
        // The event for another tab collects none of the mod's entries.
        assertEquals(0, Bus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.BUILDING_BLOCKS)).getEntries().size());
    }

    @Test
    void MinesCraftUnlessTheConfigSwitchesThemOff() {
        ModLoader.load();
        assertEquals("1 simpleindustries:iron_mine", Craft(Items.RAW_IRON, 8));
        assertEquals("nothing", Craft(Items.RAW_IRON, 7));
        // The per-industry switch turns off only iron; gold still crafts until the global switch
        // is off as well.
        IndustryConfig.GetSettings(IndustryType.IRON).Craftable().set(false);
        assertEquals("nothing", Craft(Items.RAW_IRON, 8));
        assertEquals("1 simpleindustries:gold_mine", Craft(Items.RAW_GOLD, 8));
        IndustryConfig.CraftableIndustries.set(false);
        assertEquals("nothing", Craft(Items.RAW_GOLD, 8));
        // The recipe is still registered under its key, yet assembly itself returns an empty stack
        // while crafting is switched off.
        var Recipe = RecipeManager.INSTANCE.byKey(ResourceLocation.parse("simpleindustries:gold_mine")).orElseThrow();
        assertTrue(Recipe.assemble(Grid(Items.RAW_GOLD, 8), World.registryAccess()).isEmpty());
        // Runs so that later tests do not inherit the switches set above.
        IndustryConfig.Spec.acceptConfig();
    }
}
