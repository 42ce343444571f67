/*
 * Lists every industry kind, each pairing a registry id, a config section name, the ore block it
 * stands for and the item it yields. Ore and output are suppliers that are resolved on each call,
 * so ZINC and LEAD can use blocks and items from other mods that are looked up only when needed.
 * GetBlock maps a constant to its registered block in ModBlocks, and FromState maps a block state
 * back to a constant.
 */
package com.lanvatro.simpleindustries;

import com.lanvatro.simpleindustries.block.IronMineBlock;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public enum IndustryType {
    /**
     * The lambdas defer reading registry fields until a getter is called, rather than doing so
     * while the enum initialises.
     */
    IRON("iron_mine", "IronMine", () -> Blocks.IRON_ORE, () -> Items.RAW_IRON),
    GOLD("gold_mine", "GoldMine", () -> Blocks.GOLD_ORE, () -> Items.RAW_GOLD),
    COPPER("copper_mine", "CopperMine", () -> Blocks.COPPER_ORE, () -> Items.RAW_COPPER),
    COAL("coal_mine", "CoalMine", () -> Blocks.COAL_ORE, () -> Items.COAL),
    QUARTZ("quartz_mine", "QuartzMine", () -> Blocks.NETHER_QUARTZ_ORE, () -> Items.QUARTZ),
    ANDESITE("andesite_mine", "AndesiteMine", () -> Blocks.ANDESITE, () -> Items.ANDESITE),
    ZINC("zinc_mine", "ZincMine", () -> OptionalIndustryResources.Zinc().Ore(), () -> OptionalIndustryResources.Zinc().Output()),
    LEAD("lead_mine", "LeadMine", () -> OptionalIndustryResources.Lead().Ore(), () -> OptionalIndustryResources.Lead().Output()),
    REDSTONE("redstone_mine", "RedstoneMine", () -> Blocks.REDSTONE_ORE, () -> Items.REDSTONE),
    LAPIS("lapis_mine", "LapisMine", () -> Blocks.LAPIS_ORE, () -> Items.LAPIS_LAZULI),
    DIAMOND("diamond_mine", "DiamondMine", () -> Blocks.DIAMOND_ORE, () -> Items.DIAMOND),
    EMERALD("emerald_mine", "EmeraldMine", () -> Blocks.EMERALD_ORE, () -> Items.EMERALD),
    NETHERITE("netherite_mine", "NetheriteMine", () -> Blocks.ANCIENT_DEBRIS, () -> Items.ANCIENT_DEBRIS);

    private final String Id;
    private final String ConfigSection;
    private final Supplier<Block> Ore;
    private final Supplier<Item> Output;

    IndustryType(String Id, String ConfigSection, Supplier<Block> Ore, Supplier<Item> Output) {
        this.Id = Id;
        this.ConfigSection = ConfigSection;
        this.Ore = Ore;
        this.Output = Output;
    }

    /**
     * Returns false when either supplier yields air, which is how OptionalIndustryResources
     * reports a missing ore or item from another mod.
     */
    public boolean IsAvailable() {
        return Ore.get() != Blocks.AIR && Output.get() != Items.AIR;
    }

    public String GetId() {
        return Id;
    }

    public String GetConfigSection() {
        return ConfigSection;
    }

    /**
     * For example, DIAMOND gives "block.simpleindustries.diamond_mine".
     */
    public String GetTranslationKey() {
        return "block.simpleindustries." + Id;
    }

    /**
     * For ZINC or LEAD without the providing mod, this is the default state of air.
     */
    public BlockState GetOreState() {
        return Ore.get().defaultBlockState();
    }

    public Item GetOutputItem() {
        return Output.get();
    }

    /**
     * The holders must already be registered before get() is called, so call this only after block
     * registration has run.
     */
    public Block GetBlock() {
        return switch (this) {
            case IRON -> ModBlocks.IronMine.get();
            case GOLD -> ModBlocks.GoldMine.get();
            case COPPER -> ModBlocks.CopperMine.get();
            case COAL -> ModBlocks.CoalMine.get();
            case QUARTZ -> ModBlocks.QuartzMine.get();
            case ANDESITE -> ModBlocks.AndesiteMine.get();
            case ZINC -> ModBlocks.ZincMine.get();
            case LEAD -> ModBlocks.LeadMine.get();
            case REDSTONE -> ModBlocks.RedstoneMine.get();
            case LAPIS -> ModBlocks.LapisMine.get();
            case DIAMOND -> ModBlocks.DiamondMine.get();
            case EMERALD -> ModBlocks.EmeraldMine.get();
            case NETHERITE -> ModBlocks.NetheriteMine.get();
        };
    }

    /**
     * Any state whose block is not an IronMineBlock maps to IRON, so callers always get a type
     * back, even for unrelated blocks.
     */
    public static IndustryType FromState(BlockState State) {
        return State.getBlock() instanceof IronMineBlock Machine
            ? Machine.GetIndustryType()
            : IRON;
    }
}
