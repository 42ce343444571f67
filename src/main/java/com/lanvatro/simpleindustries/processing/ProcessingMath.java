/*
 * Pure static arithmetic used by the processing code. It turns block hardness and tool speed into
 * a machine's operation time in ticks, adds food to a capped store of points, and decides when a
 * mending tool must be spared from breaking.
 */
package com.lanvatro.simpleindustries.processing;

public final class ProcessingMath {
    public static int CalculateOperationTicks(double Hardness, double BaseSpeed,
                                              int EfficiencyLevel, double TimeMultiplier) {
        if (!Double.isFinite(Hardness) || !Double.isFinite(BaseSpeed)
                || !Double.isFinite(TimeMultiplier) || Hardness <= 0.0
                || BaseSpeed <= 0.0 || TimeMultiplier <= 0.0) {
            throw new IllegalArgumentException("Mining inputs must be finite and positive.");
        }
        double DestroySpeed = BaseSpeed;
        // Efficiency only boosts tools that are already faster than bare hands
        if (DestroySpeed > 1.0 && EfficiencyLevel > 0) {
            // Efficiency adds level squared plus one. For example, with hardness 3.0, speed 8.0,
            // efficiency 2 and multiplier 0.5, speed becomes 13, normal time is ceil(90/13)=7 and
            // machine time is ceil(3.5)=4.
            DestroySpeed += (double) EfficiencyLevel * EfficiencyLevel + 1.0;
        }
        // The floor of one tick stops very fast tools from giving a zero duration.
        double NormalTicks = Math.max(1.0, Math.ceil((Hardness * 30.0) / DestroySpeed));
        double MachineTicks = Math.ceil(NormalTicks * TimeMultiplier);
        // Very large hardness or multipliers saturate at Integer.MAX_VALUE instead of wrapping
        // when cast to int.
        return (int) Math.min(Integer.MAX_VALUE, Math.max(1.0, MachineTicks));
    }

    public static long AddFoodPoints(long StoredPoints, int Nutrition, int Capacity) {
        if (StoredPoints < 0 || Nutrition <= 0 || Capacity <= 0) {
            throw new IllegalArgumentException("Food points must be nonnegative; nutrition and capacity must be positive.");
        }
        // A store already at or above capacity is clamped down to capacity. Otherwise the sum is
        // capped, so 18 stored plus 4 nutrition with capacity 20 gives 20.
        return StoredPoints >= Capacity ? Capacity : Math.min(Capacity, StoredPoints + Nutrition);
    }

    public static boolean ShouldProtectMending(boolean DestroyMendingTool, int MendingLevel, int RemainingDurability) {
        // The tool is spared only when destroying mending tools is off, it has mending, and at
        // most one durability point remains.
        return !DestroyMendingTool && MendingLevel > 0 && RemainingDurability <= 1;
    }

    private ProcessingMath() {
    }
}
