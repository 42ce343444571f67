// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    /**
     * Drops one entity at the exact spot, unscattered.
     */
    public static void dropItemStack(Level World, double X, double Y, double Z, ItemStack Stack) {
        if (!Stack.isEmpty())
            World.addFreshEntity(new ItemEntity(World, X, Y, Z, Stack.copy()));
        Stack.setCount(0);
    }
}
