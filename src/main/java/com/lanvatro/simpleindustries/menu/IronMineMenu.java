/*
 * Container menu for the mine machine, built in one of two ways. On the server it wraps a live
 * IronMineBlockEntity and shares that entity's item handler, synced data and setChanged. On the
 * client it starts with an empty handler and blank data, which the server fills through data
 * slots. Both paths end in a private constructor that adds three machine slots (tool, food,
 * output), then 27 inventory slots, then 9 hotbar slots, in that order, which the index constants
 * depend on. quickMoveStack routes shift-clicks between machine and player slots.
 */
package com.lanvatro.simpleindustries.menu;

import com.lanvatro.simpleindustries.IndustryType;
import com.lanvatro.simpleindustries.ModMenus;
import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class IronMineMenu extends AbstractContainerMenu
{
    private static final int MachineSlotCount = IronMineBlockEntity.SlotCount;
    private static final int PlayerInventoryStart = MachineSlotCount;
    /**
     * These literals hold only while the menu has 3 machine slots: 3 + 27 puts the hotbar at 30,
     * and 9 more slots end the range at 39, exclusive.
     */
    private static final int HotbarStart = 30;
    private static final int PlayerInventoryEnd = 39;

    private final IndustryType Type;
    private final ContainerLevelAccess Access;
    /**
     * Not final, and null in a client-built menu, because only the block-entity constructor sets
     * it, after delegating.
     */
    private IronMineBlockEntity Machine;
    private final Runnable MarkChanged;
    private final ContainerData Data;

    public IronMineMenu(int ContainerId, Inventory PlayerInventory)
    {
        this(ContainerId, PlayerInventory, IndustryType.IRON);
    }

    public IronMineMenu(int ContainerId, Inventory PlayerInventory, IndustryType Type)
    {
        // Client-side construction uses a fresh handler and data container of the expected sizes,
        // no world access and a no-op change callback. Contents arrive later through server sync.
        this(
                ContainerId,
                PlayerInventory,
                new ItemStackHandler(MachineSlotCount),
                ContainerLevelAccess.NULL,
                () -> {},
                new SimpleContainerData(IronMineBlockEntity.DataCount),
                Type
        );
    }

    public IronMineMenu(int ContainerId, Inventory PlayerInventory, IronMineBlockEntity Machine)
    {
        this(
                ContainerId,
                PlayerInventory,
                Machine.GetInventory(),
                ContainerLevelAccess.create(PlayerInventory.player.level(), Machine.getBlockPos()),
                Machine::setChanged,
                Machine.GetData(),
                Machine.GetIndustryType()
        );
        // Assigned after the delegated call because this(...) must come first. IsForMachine and
        // stillValid compare against this field.
        this.Machine = Machine;
    }

    private IronMineMenu(
            int ContainerId,
            Inventory PlayerInventory,
            ItemStackHandler ItemHandler,
            ContainerLevelAccess Access,
            Runnable MarkChanged,
            ContainerData Data,
            IndustryType Type
    )
    {
        super(ModMenus.IronMine.get(), ContainerId);
        this.Type = Type;
        this.Access = Access;
        this.MarkChanged = MarkChanged;
        this.Data = Data;
        // Throws if Data holds fewer than DataCount values. addDataSlots then syncs each value to
        // the client-side menu.
        checkContainerDataCount(Data, IronMineBlockEntity.DataCount);
        addDataSlots(Data);

        // Machine slots are added first so they take menu indices 0 to 2, which the quickMoveStack
        // ranges assume.
        addSlot(CreateMachineSlot(ItemHandler, IronMineBlockEntity.ToolSlot, 56, 17));
        addSlot(CreateMachineSlot(ItemHandler, IronMineBlockEntity.FoodSlot, 56, 53));
        addSlot(CreateMachineSlot(ItemHandler, IronMineBlockEntity.OutputSlot, 116, 35));

        for (int Row = 0; Row < 3; Row++)
        {
            for (int Column = 0; Column < 9; Column++)
            {
                // Inventory indices 9 to 35 form the 3x9 grid starting at y 108, and hotbar
                // indices 0 to 8 sit below it at y 166.
                addSlot(new Slot(PlayerInventory, Column + Row * 9 + 9, 8 + Column * 18, 108 + Row * 18));
            }
        }

        for (int Column = 0; Column < 9; Column++)
        {
            addSlot(new Slot(PlayerInventory, Column, 8 + Column * 18, 166));
        }
    }

    /**
     * Compares by identity, so a client-built menu matches only null.
     */
    public boolean IsForMachine(IronMineBlockEntity Other)
    {
        return Machine == Other;
    }

    public int GetProgress()
    {
        // Getters read fixed indices 0 to 5: progress, operation ticks, food points, hunger
        // capacity, status and food cost. The machine's ContainerData has to store them in this
        // order.
        return Data.get(0);
    }

    public int GetOperationTicks()
    {
        return Data.get(1);
    }

    public int GetFoodPoints()
    {
        return Data.get(2);
    }

    public int GetHungerCapacity()
    {
        return Data.get(3);
    }

    public int GetStatus()
    {
        return Data.get(4);
    }

    public int GetFoodCost()
    {
        return Data.get(5);
    }

    private SlotItemHandler CreateMachineSlot(ItemStackHandler ItemHandler, int Index, int X, int Y)
    {
        return new SlotItemHandler(ItemHandler, Index, X, Y)
        {
            @Override
            public boolean mayPlace(ItemStack Stack)
            {
                // The tool slot takes only pickaxes valid for this industry type and the food slot
                // only valid food. Players can never place anything in the output slot or any
                // other index.
                return switch (Index)
                {
                    case IronMineBlockEntity.ToolSlot -> IronMineBlockEntity.IsValidPickaxe(Stack, Type);
                    case IronMineBlockEntity.FoodSlot -> IronMineBlockEntity.IsValidFood(Stack);
                    default -> false;
                };
            }

            @Override
            public int getMaxStackSize()
            {
                // The tool slot holds a single item, and the other slots keep the handler's normal
                // limit.
                return Index == IronMineBlockEntity.ToolSlot ? 1 : super.getMaxStackSize();
            }

            @Override
            public void setChanged()
            {
                // Forwards every slot edit to the block entity so it is marked changed. This does
                // nothing in a client-built menu.
                super.setChanged();
                MarkChanged.run();
            }
        };
    }

    @Override
    public boolean stillValid(Player Player)
    {
        // A server menu stays open only while its block entity is not removed and is still the one
        // at its position, and a client menu skips this check. Both then require the block at the
        // position to be this type's block and the player close enough. With
        // ContainerLevelAccess.NULL the vanilla check passes.
        return (Machine == null
                || !Machine.isRemoved()
                && Player.level().getBlockEntity(Machine.getBlockPos()) == Machine)
                && AbstractContainerMenu.stillValid(Access, Player, Type.GetBlock());
    }

    @Override
    public ItemStack quickMoveStack(Player Player, int Index)
    {
        if (Index < 0 || Index >= slots.size())
        {
            return ItemStack.EMPTY;
        }

        Slot SourceSlot = slots.get(Index);
        if (!SourceSlot.hasItem())
        {
            return ItemStack.EMPTY;
        }

        ItemStack SourceStack = SourceSlot.getItem();
        // The copy is kept to detect whether anything moved and to return the original stack to
        // the caller.
        ItemStack OriginalStack = SourceStack.copy();

        if (Index < MachineSlotCount)
        {
            // From a machine slot the stack goes into the player range 3 to 38, filled from the
            // hotbar end backwards.
            if (!moveItemStackTo(SourceStack, PlayerInventoryStart, PlayerInventoryEnd, true))
            {
                return ItemStack.EMPTY;
            }
        }
        else
        {
            boolean Moved = false;
            // Valid pickaxes try the tool slot (0) and valid food tries the food slot (1).
            // Shift-clicking never targets the output slot.
            if (IronMineBlockEntity.IsValidPickaxe(SourceStack, Type))
            {
                Moved = moveItemStackTo(SourceStack, 0, 1, false);
            }
            else if (IronMineBlockEntity.IsValidFood(SourceStack))
            {
                Moved = moveItemStackTo(SourceStack, 1, 2, false);
            }

            // If the stack fits no machine slot, it moves between the two player areas: indices 3
            // to 29 go to the hotbar (30 to 38) and hotbar items go to 3 to 29.
            if (!Moved)
            {
                if (Index < HotbarStart)
                {
                    Moved = moveItemStackTo(SourceStack, HotbarStart, PlayerInventoryEnd, false);
                }
                else
                {
                    Moved = moveItemStackTo(SourceStack, PlayerInventoryStart, HotbarStart, false);
                }
            }

            if (!Moved)
            {
                return ItemStack.EMPTY;
            }
        }

        // If nothing left the slot, returning EMPTY stops the caller's repeated shift-click
        // attempts.
        if (SourceStack.getCount() == OriginalStack.getCount())
        {
            return ItemStack.EMPTY;
        }

        if (SourceStack.isEmpty())
        {
            // An emptied slot is reset explicitly. Otherwise setChanged reports the reduced stack,
            // which for machine slots also marks the block entity changed.
            SourceSlot.set(ItemStack.EMPTY);
        }
        else
        {
            SourceSlot.setChanged();
        }

        // onTake runs the slot's take logic with the moved stack, and the original copy is
        // returned to report what the slot held.
        SourceSlot.onTake(Player, SourceStack);
        return OriginalStack;
    }
}
