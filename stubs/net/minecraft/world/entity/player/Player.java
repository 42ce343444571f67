// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Player extends Entity {
    private final Inventory Items = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    protected Player(Level World) { super(World); }
    public abstract boolean isCreative();
    public Inventory getInventory() { return Items; }
    public ItemStack getMainHandItem() { return Items.getSelected(); }
    public boolean hasCorrectToolForDrops(BlockState State) { return !State.requiresCorrectToolForDrops() || getMainHandItem().isCorrectToolForDrops(State); }
    public float getDestroySpeed(BlockState State) { return getMainHandItem().getDestroySpeed(State); }
    /**
     * Closing leaves null here, whereas Minecraft falls back to the inventory menu.
     */
    public void closeContainer() { containerMenu = null; }
}
