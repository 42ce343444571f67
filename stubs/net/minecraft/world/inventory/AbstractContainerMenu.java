// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> Type;
    private final List<ContainerData> DataSets = new ArrayList<>();
    private AbstractContainerMenu Client;

    protected AbstractContainerMenu(MenuType<?> Type, int ContainerId) {
        this.Type = Type;
        this.containerId = ContainerId;
    }

    public MenuType<?> getType() { return Type; }

    protected static void checkContainerDataCount(ContainerData Data, int Count) {
        if (Data.getCount() < Count)
            throw new IllegalArgumentException("Container data count " + Data.getCount() + " is smaller than expected " + Count);
    }

    protected Slot addSlot(Slot Slot) {
        Slot.index = slots.size();
        slots.add(Slot);
        return Slot;
    }

    protected void addDataSlots(ContainerData Data) { DataSets.add(Data); }
    public Slot getSlot(int Index) { return slots.get(Index); }
    /**
     * Takes the client menu itself here, not a synchronizer object.
     */
    public void setSynchronizer(AbstractContainerMenu Client) { this.Client = Client; }

    /**
     * Every slot and data value is pushed on each call, straight into the client menu, whereas
     * Minecraft sends only changed values as packets.
     */
    public void broadcastChanges() {
        if (Client == null)
            return;
        for (Slot Slot : slots)
            Client.setItem(Slot.index, 0, Slot.getItem().copy());
        int Id = 0;
        for (ContainerData Data : DataSets)
            for (int Index = 0; Index < Data.getCount(); Index++)
                Client.setData(Id++, Data.get(Index));
    }

    /**
     * The state id is ignored here.
     */
    public void setItem(int SlotId, int StateId, ItemStack Stack) { getSlot(SlotId).set(Stack); }

    public void setData(int Id, int Value) {
        for (ContainerData Data : DataSets) {
            if (Id < Data.getCount()) {
                Data.set(Id, Value);
                return;
            }
            Id -= Data.getCount();
        }
    }

    public abstract boolean stillValid(Player Player);
    public abstract ItemStack quickMoveStack(Player Player, int Index);

    protected static boolean stillValid(ContainerLevelAccess Access, Player Player, Block Target) {
        return Access.evaluate((World, Position) -> World.getBlockState(Position).is(Target)
            && Player.distanceToSqr(Position.getX() + 0.5, Position.getY() + 0.5, Position.getZ() + 0.5) <= 64.0, true);
    }

    protected boolean moveItemStackTo(ItemStack Stack, int Start, int End, boolean Reverse) {
        boolean Moved = false;
        int Index = Reverse ? End - 1 : Start;
        if (Stack.isStackable()) {
            while (!Stack.isEmpty() && (Reverse ? Index >= Start : Index < End)) {
                Slot Target = slots.get(Index);
                ItemStack Held = Target.getItem();
                if (!Held.isEmpty() && ItemStack.isSameItemSameComponents(Stack, Held)) {
                    int Total = Held.getCount() + Stack.getCount();
                    int Limit = Target.getMaxStackSize(Held);
                    if (Total <= Limit) {
                        Stack.setCount(0);
                        Held.setCount(Total);
                        Target.setChanged();
                        Moved = true;
                    } else if (Held.getCount() < Limit) {
                        Stack.shrink(Limit - Held.getCount());
                        Held.setCount(Limit);
                        Target.setChanged();
                        Moved = true;
                    }
                }
                Index += Reverse ? -1 : 1;
            }
        }
        if (!Stack.isEmpty()) {
            Index = Reverse ? End - 1 : Start;
            while (Reverse ? Index >= Start : Index < End) {
                Slot Target = slots.get(Index);
                if (Target.getItem().isEmpty() && Target.mayPlace(Stack)) {
                    Target.setByPlayer(Stack.split(Math.min(Stack.getCount(), Target.getMaxStackSize(Stack))));
                    Target.setChanged();
                    Moved = true;
                    break;
                }
                Index += Reverse ? -1 : 1;
            }
        }
        return Moved;
    }
}
