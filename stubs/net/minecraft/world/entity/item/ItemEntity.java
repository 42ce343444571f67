// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack Item;

    /**
     * No random starting motion is set, unlike the real constructor.
     */
    public ItemEntity(Level World, double X, double Y, double Z, ItemStack Item) {
        super(World);
        setPos(X, Y, Z);
        this.Item = Item;
    }

    public ItemStack getItem() { return Item; }
}
