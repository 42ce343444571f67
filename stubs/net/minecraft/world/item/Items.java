// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.*;

/**
 * Only a few items are registered, unlike the real class.
 */
public final class Items {
    public static final Item AIR = Register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item RAW_IRON = Plain("raw_iron"), RAW_GOLD = Plain("raw_gold"), RAW_COPPER = Plain("raw_copper");
    public static final Item COAL = Plain("coal"), QUARTZ = Plain("quartz"), REDSTONE = Plain("redstone");
    public static final Item LAPIS_LAZULI = Plain("lapis_lazuli"), DIAMOND = Plain("diamond"), EMERALD = Plain("emerald");
    public static final Item ANDESITE = Block(Blocks.ANDESITE), ANCIENT_DEBRIS = Block(Blocks.ANCIENT_DEBRIS), FURNACE = Block(Blocks.FURNACE);
    public static final Item COBBLESTONE = Block(Blocks.COBBLESTONE), BOWL = Plain("bowl"), BREAD = Food("bread", 5, 0.6F, 64, null);
    public static final Item COOKED_BEEF = Food("cooked_beef", 8, 0.8F, 64, null), MUSHROOM_STEW = Food("mushroom_stew", 6, 0.6F, 1, BOWL), WOODEN_PICKAXE = Pickaxe("wooden_pickaxe", Tiers.WOOD);
    public static final Item STONE_PICKAXE = Pickaxe("stone_pickaxe", Tiers.STONE), IRON_PICKAXE = Pickaxe("iron_pickaxe", Tiers.IRON), GOLDEN_PICKAXE = Pickaxe("golden_pickaxe", Tiers.GOLD);
    public static final Item DIAMOND_PICKAXE = Pickaxe("diamond_pickaxe", Tiers.DIAMOND);
    public static final Item NETHERITE_PICKAXE = Pickaxe("netherite_pickaxe", Tiers.NETHERITE);

    static {
        // Tag membership is set in code here; the real game loads it from data packs.
        BuiltInRegistries.ITEM.AddToTag(ItemTags.PICKAXES, WOODEN_PICKAXE, STONE_PICKAXE, IRON_PICKAXE, GOLDEN_PICKAXE,
            DIAMOND_PICKAXE, NETHERITE_PICKAXE);
    }

    private static Item Register(String Id, Item Value) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(Id), Value); }
    private static Item Plain(String Id) { return Register(Id, new Item(new Item.Properties())); }
    private static Item Block(Block Placed) { return Register(BuiltInRegistries.BLOCK.getKey(Placed).getPath(), new BlockItem(Placed, new Item.Properties())); }

    private static Item Food(String Id, int Nutrition, float Saturation, int StackSize, Item Remainder) {
        var Leftover = Optional.ofNullable(Remainder).map(ItemStack::new);
        return Register(Id, new Item(new Item.Properties().stacksTo(StackSize).food(new FoodProperties(Nutrition, Saturation, Leftover))));
    }

    private static Item Pickaxe(String Id, Tiers Tier) { return Register(Id, new PickaxeItem(Tier, new Item.Properties())); }
}
