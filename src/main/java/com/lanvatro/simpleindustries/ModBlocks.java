/*
 * Declares deferred registers for the mine blocks and their block items. RegisterIndustry builds
 * each block with the same stone-like properties, differing only in the IndustryType passed to
 * IronMineBlock. Static fields initialise in textual order, so each holder must follow the
 * registers, and each item must follow its block. As with any DeferredRegister, these entries take
 * effect only once the registers are attached to the mod event bus.
 */
package com.lanvatro.simpleindustries;

import com.lanvatro.simpleindustries.block.IronMineBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    /**
     * These two registers must stay above every holder field, or the helper and item calls would
     * meet null during class initialisation.
     */
    public static final DeferredRegister.Blocks Blocks = DeferredRegister.createBlocks("simpleindustries");
    public static final DeferredRegister.Items Items = DeferredRegister.createItems("simpleindustries");

    /**
     * The block id comes from Type.GetId(), so the literal item ids below must match these
     * strings.
     */
    private static DeferredBlock<IronMineBlock> RegisterIndustry(IndustryType Type) {
        return Blocks.registerBlock(Type.GetId(), Properties -> new IronMineBlock(Properties, Type),
            BlockBehaviour.Properties.of()
                .mapColor(MapColor.STONE)
                .strength(3.5F)
                .sound(SoundType.STONE)
                .requiresCorrectToolForDrops()
                .lightLevel(State -> State.getValue(IronMineBlock.Lit) ? 13 : 0));
    }

    public static final DeferredBlock<IronMineBlock> IronMine = RegisterIndustry(IndustryType.IRON);

    public static final DeferredBlock<IronMineBlock> GoldMine = RegisterIndustry(IndustryType.GOLD);

    public static final DeferredBlock<IronMineBlock> CopperMine = RegisterIndustry(IndustryType.COPPER);

    public static final DeferredBlock<IronMineBlock> CoalMine = RegisterIndustry(IndustryType.COAL);

    public static final DeferredBlock<IronMineBlock> QuartzMine = RegisterIndustry(IndustryType.QUARTZ);

    public static final DeferredBlock<IronMineBlock> AndesiteMine = RegisterIndustry(IndustryType.ANDESITE);

    public static final DeferredBlock<IronMineBlock> ZincMine = RegisterIndustry(IndustryType.ZINC);

    public static final DeferredBlock<IronMineBlock> LeadMine = RegisterIndustry(IndustryType.LEAD);

    /**
     * The literal id must equal the block's id, here "iron_mine", so that the item and its block
     * share a name.
     */
    public static final DeferredItem<BlockItem> IronMineItem = Items.registerSimpleBlockItem("iron_mine", IronMine);

    public static final DeferredItem<BlockItem> GoldMineItem = Items.registerSimpleBlockItem("gold_mine", GoldMine);

    public static final DeferredItem<BlockItem> CopperMineItem = Items.registerSimpleBlockItem("copper_mine", CopperMine);

    public static final DeferredItem<BlockItem> CoalMineItem = Items.registerSimpleBlockItem("coal_mine", CoalMine);

    public static final DeferredItem<BlockItem> QuartzMineItem = Items.registerSimpleBlockItem("quartz_mine", QuartzMine);

    public static final DeferredItem<BlockItem> AndesiteMineItem = Items.registerSimpleBlockItem("andesite_mine", AndesiteMine);

    public static final DeferredItem<BlockItem> ZincMineItem = Items.registerSimpleBlockItem("zinc_mine", ZincMine);

    public static final DeferredItem<BlockItem> LeadMineItem = Items.registerSimpleBlockItem("lead_mine", LeadMine);

    /**
     * Later types interleave each block with its item. That order is fine because an item only
     * needs its block holder declared above it.
     */
    public static final DeferredBlock<IronMineBlock> RedstoneMine = RegisterIndustry(IndustryType.REDSTONE);

    public static final DeferredItem<BlockItem> RedstoneMineItem = Items.registerSimpleBlockItem("redstone_mine", RedstoneMine);

    public static final DeferredBlock<IronMineBlock> LapisMine = RegisterIndustry(IndustryType.LAPIS);

    public static final DeferredItem<BlockItem> LapisMineItem = Items.registerSimpleBlockItem("lapis_mine", LapisMine);

    public static final DeferredBlock<IronMineBlock> DiamondMine = RegisterIndustry(IndustryType.DIAMOND);

    public static final DeferredItem<BlockItem> DiamondMineItem = Items.registerSimpleBlockItem("diamond_mine", DiamondMine);

    public static final DeferredBlock<IronMineBlock> EmeraldMine = RegisterIndustry(IndustryType.EMERALD);

    public static final DeferredItem<BlockItem> EmeraldMineItem = Items.registerSimpleBlockItem("emerald_mine", EmeraldMine);

    public static final DeferredBlock<IronMineBlock> NetheriteMine = RegisterIndustry(IndustryType.NETHERITE);

    public static final DeferredItem<BlockItem> NetheriteMineItem = Items.registerSimpleBlockItem("netherite_mine", NetheriteMine);

    private ModBlocks() {
    }
}
