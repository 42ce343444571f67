package com.lanvatro.simpleindustries.recipe;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvatro.simpleindustries.*;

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
import org.junit.jupiter.api.Test;

class CraftTest {
    private final ServerLevel World = new ServerLevel();

    private static CraftingInput Grid(Item Ring, int Count) {
        var Cells = new ArrayList<ItemStack>();
        for (int Cell = 0; Cell < 9; Cell++)
            Cells.add(Cell == 4 ? new ItemStack(Items.FURNACE) : Cell <= Count ? new ItemStack(Ring) : ItemStack.EMPTY);
        return CraftingInput.of(3, 3, Cells);
    }

    private String Craft(Item Ring, int Count) {
        return RecipeManager.INSTANCE.getRecipeFor(Grid(Ring, Count), World).map(Recipe -> Recipe.assemble(Grid(Ring, Count), World.registryAccess()).toString()).orElse("nothing");
    }

    @Test
    void MinesCraftUnlessConfigOrAvailabilitySwitchThemOff() {
        ModLoader.load();
        assertEquals("1 simpleindustries:iron_mine", Craft(Items.RAW_IRON, 8));
        assertEquals("nothing", Craft(Items.RAW_IRON, 7));
        var Zinc = RecipeManager.INSTANCE.byKey(ResourceLocation.parse("simpleindustries:zinc_mine")).orElseThrow();
        assertTrue(Zinc.getResultItem(World.registryAccess()).isEmpty());
        IndustryConfig.GetSettings(IndustryType.IRON).Craftable().set(false);
        assertEquals("nothing", Craft(Items.RAW_IRON, 8));
        assertEquals("1 simpleindustries:gold_mine", Craft(Items.RAW_GOLD, 8));
        IndustryConfig.CraftableIndustries.set(false);
        assertEquals("nothing", Craft(Items.RAW_GOLD, 8));
        var Recipe = RecipeManager.INSTANCE.byKey(ResourceLocation.parse("simpleindustries:gold_mine")).orElseThrow();
        assertTrue(Recipe.assemble(Grid(Items.RAW_GOLD, 8), World.registryAccess()).isEmpty());
        IndustryConfig.Spec.acceptConfig();
        var RawZinc = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("create:raw_zinc"), new Item(new Item.Properties()));
        Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("create:zinc_ore"), new Block(BlockBehaviour.Properties.of()));
        BuiltInRegistries.ITEM.AddToTag(TagKey.create(Registries.ITEM, ResourceLocation.parse("c:raw_materials/zinc")), RawZinc);
        assertEquals("nothing", Craft(RawZinc, 7));
        assertEquals("1 simpleindustries:zinc_mine", Craft(RawZinc, 8));
    }
}
