/*
 * Builds one NeoForge config spec in a static initializer: a General section with global switches,
 * then one section per IndustryType holding its hunger cost, speed multiplier, generation flag and
 * crafting flag. The per-type handles are kept in an EnumMap and read through GetSettings. Most
 * accessor methods return the permissive answer while the spec is not loaded yet. Moving instead
 * defaults to off. The top-level FoodPointsPerOperation and MachineSpeed fields point at the IRON
 * section's values rather than at entries of their own.
 */
package com.lanvatro.simpleindustries;

import java.util.EnumMap;
import java.util.Map;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class IndustryConfig {
    /**
     * Holds handles, not values, so each get() call returns the currently loaded config value
     * rather than a snapshot.
     */
    public record Settings(
        ModConfigSpec.IntValue FoodPointsPerOperation,
        ModConfigSpec.DoubleValue MachineSpeed,
        ModConfigSpec.BooleanValue Generate,
        ModConfigSpec.BooleanValue Craftable
    ) {
    }

    /**
     * Filled once per enum constant by the loop below, so GetSettings finds an entry for every
     * IndustryType.
     */
    private static final Map<IndustryType, Settings> IndustrySettings = new EnumMap<>(IndustryType.class);

    public static final ModConfigSpec Spec;
    public static final ModConfigSpec.BooleanValue CraftableIndustries;
    public static final ModConfigSpec.BooleanValue BreakableIndustries;
    public static final ModConfigSpec.BooleanValue MoveableIndustries;
    public static final ModConfigSpec.BooleanValue DestroyMendingTool;
    public static final ModConfigSpec.IntValue FoodPointsPerOperation;
    public static final ModConfigSpec.DoubleValue MachineSpeed;

    static {
        // The order of push, define and pop calls decides the file layout, and every define must
        // happen before build() is called.
        var Builder = new ModConfigSpec.Builder();
        Builder.push("General");
        CraftableIndustries = Builder
            .comment("Allow the built-in industry crafting recipes in survival.")
            .define("CraftableIndustries", true);
        BreakableIndustries = Builder
            .comment(
                "Allow survival players with the required pickaxe tier to mine industries and collect their drops.",
                "When false, mobs cannot destroy them either. Explosions never destroy industries. Creative removal is allowed."
            )
            .define("BreakableIndustries", true);
        MoveableIndustries = Builder
            .comment(
                "Allow vanilla pistons, Create contraptions, and Create Aeronautics assemblies to move industries.",
                "Inventory, hunger, and operation progress move with the machine."
            )
            .define("MoveableIndustries", false);
        DestroyMendingTool = Builder
            .comment(
                "Legacy setting, retained for config compatibility; no longer changes tool handling.",
                "All pickaxes, including Mending tools, are ejected at 1 remaining durability."
            )
            .define("DestroyMendingTool", false);
        Builder.pop();

        for (var Type : IndustryType.values()) {
            Builder.push(Type.GetConfigSection());
            // The switch has no default branch, so adding an IndustryType constant without a case
            // here fails to compile. For example, DIAMOND defaults to 6 of the 20-point tank,
            // which allows 3 full operations per full tank.
            int FoodPoints = switch (Type) {
                case COAL, ANDESITE, COPPER -> 1;
                case IRON, ZINC -> 2;
                case GOLD, LEAD, QUARTZ, REDSTONE, LAPIS -> 4;
                case DIAMOND, EMERALD -> 6;
                case NETHERITE -> 8;
            };
            var FoodCost = Builder
                .comment("Hunger points spent per completed operation. The hunger tank holds 20 points.")
                .defineInRange("FoodPointsPerOperation", FoodPoints, 1, 20);
            // Defaults to 10.0 within 0.01 to 1000. For example, 0.5 halves the time a value of
            // 1.0 would give.
            var TimeMultiplier = Builder
                .comment("Operation-time multiplier applied to this industry's normal ore mining time; lower is faster.")
                .defineInRange("MachineSpeed", 10.0, 0.01, 1_000.0);
            var Generate = Builder
                .comment("Allow this industry to be selected for newly generated camps. Existing mines keep working.")
                .define("Generate", true);
            var Craftable = Builder
                .comment("Allow this industry's built-in crafting recipe; CraftableIndustries must also be enabled.")
                .define("Craftable", true);
            IndustrySettings.put(Type, new Settings(FoodCost, TimeMultiplier, Generate, Craftable));
            Builder.pop();
        }
        // These two fields share IRON's handles, so editing the IronMine section changes them, and
        // they add no entries to the file.
        FoodPointsPerOperation = IndustrySettings.get(IndustryType.IRON).FoodPointsPerOperation();
        MachineSpeed = IndustrySettings.get(IndustryType.IRON).MachineSpeed();
        Spec = Builder.build();
    }

    public static Settings GetSettings(IndustryType Type) {
        return IndustrySettings.get(Type);
    }

    /**
     * Returns true before the config loads, so crafting is not blocked while loading is still in
     * progress.
     */
    public static boolean CanCraftIndustries() {
        return !Spec.isLoaded() || CraftableIndustries.get();
    }

    public static boolean CanGenerate(IndustryType Type) {
        return !Spec.isLoaded() || GetSettings(Type).Generate().get();
    }

    /**
     * Needs both flags to be true. For example, CraftableIndustries true with GoldMine Craftable
     * false gives false for GOLD.
     */
    public static boolean CanCraftIndustries(IndustryType Type) {
        return CanCraftIndustries() && (!Spec.isLoaded() || GetSettings(Type).Craftable().get());
    }

    public static boolean CanBreakIndustries() {
        return !Spec.isLoaded() || BreakableIndustries.get();
    }

    /**
     * Unlike the other checks, this one returns false until the config loads and stays false
     * unless it is enabled.
     */
    public static boolean CanMoveIndustries() {
        return Spec.isLoaded() && MoveableIndustries.get();
    }

    private IndustryConfig() {
    }
}
