// Stand-in for Minecraft 1.21.1's Containers.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    // The game scatters the stack in small random stacks; the stand-in drops it whole.
    public static void dropItemStack(Level World, double X, double Y, double Z, ItemStack Stack) {
        if (!Stack.isEmpty())
            World.addFreshEntity(new ItemEntity(World, X, Y, Z, Stack.copy()));
        Stack.setCount(0);
    }
}
