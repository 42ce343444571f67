// Stand-in for Minecraft's PickaxeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends Item {
    private final Tiers Tier;

    public PickaxeItem(Tiers Tier, Item.Properties Settings) {
        super(Settings.durability(Tier.getUses()));
        this.Tier = Tier;
    }

    public boolean isCorrectToolForDrops(ItemStack Stack, BlockState State) { return State.is(BlockTags.MINEABLE_WITH_PICKAXE) && !Tier.IsIncorrectFor(State); }
    public float getDestroySpeed(ItemStack Stack, BlockState State) { return State.is(BlockTags.MINEABLE_WITH_PICKAXE) ? Tier.getSpeed() : 1.0F; }
}
