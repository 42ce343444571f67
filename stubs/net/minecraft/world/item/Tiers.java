// Stand-in for Minecraft's Tiers.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public enum Tiers {
    WOOD(0, 59, 2.0F), STONE(1, 131, 4.0F), IRON(2, 250, 6.0F), DIAMOND(3, 1561, 8.0F), GOLD(0, 32, 12.0F), NETHERITE(4, 2031, 9.0F);
    private final int Level, Uses;
    private final float Speed;
    Tiers(int Level, int Uses, float Speed) {
        this.Level = Level;
        this.Uses = Uses;
        this.Speed = Speed;
    }

    public int getUses() { return Uses; }
    public float getSpeed() { return Speed; }

    public boolean IsIncorrectFor(BlockState State) {
        return State.is(BlockTags.NEEDS_DIAMOND_TOOL) && Level < 3
            || State.is(BlockTags.NEEDS_IRON_TOOL) && Level < 2
            || State.is(BlockTags.NEEDS_STONE_TOOL) && Level < 1;
    }
}
