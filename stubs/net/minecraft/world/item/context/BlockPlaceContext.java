// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Player getPlayer, ItemStack getItemInHand, BlockPos getClickedPos) {
    public Level getLevel() { return getPlayer.level(); }
    /**
     * A null player throws here; the real context gives NORTH.
     */
    public Direction getHorizontalDirection() { return getPlayer.getDirection(); }
}
