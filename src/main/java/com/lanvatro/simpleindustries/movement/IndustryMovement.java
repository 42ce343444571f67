/*
 * Converts IronMine state to and from NBT around a piston push. Detach closes open menus, saves
 * the block entity, removes it from the world and empties its inventory so the items live only in
 * the returned payload. Finish, called when a moving block settles, loads the payload into the
 * IronMine entity at the landing position; if no IronMine landed and the spot is no longer a
 * moving piston, it builds a throwaway entity from the payload and drops its contents.
 */
package com.lanvatro.simpleindustries.movement;

import com.lanvatro.simpleindustries.block.IronMineBlock;
import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;
import com.lanvatro.simpleindustries.menu.IronMineMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;

public final class IndustryMovement
{
    private IndustryMovement() {}

    public static CompoundTag Detach(Level World, IronMineBlockEntity Machine)
    {
        // Close any menus that players have open on this machine.
        for (Player Player : World.players())
            if (Player instanceof ServerPlayer ServerUser
                && ServerUser.containerMenu instanceof IronMineMenu Menu
                && Menu.IsForMachine(Machine))
                ServerUser.closeContainer();

        // Saving happens before the inventory is emptied so the payload still holds the items.
        CompoundTag Payload = Machine.saveWithoutMetadata(World.registryAccess());

        World.removeBlockEntity(Machine.getBlockPos());

        // The saved payload now owns the items, so empty the detached machine's inventory.
        var Inventory = Machine.GetInventory();
        for (int Slot = 0; Slot < IronMineBlockEntity.SlotCount; Slot++)
            Inventory.setStackInSlot(Slot, ItemStack.EMPTY);

        return Payload;
    }

    public static void Finish(PistonMovingBlockEntity Moving)
    {
        if (!(Moving instanceof IndustryPayload Carrier))
            return;

        CompoundTag Payload = Carrier.simpleindustries$GetPayload();
        Level World = Moving.getLevel();

        // Without a payload or on the client there is nothing to restore.
        if (Payload == null || World == null || World.isClientSide)
            return;

        BlockPos Position = Moving.getBlockPos();

        if (World.getBlockState(Position).getBlock() instanceof IronMineBlock
            && World.getBlockEntity(Position) instanceof IronMineBlockEntity Machine)
        {
            // Clearing before loading stops the repeated Finish calls from finalTick from loading
            // or dropping the same payload twice.
            Carrier.simpleindustries$SetPayload(null);
            Machine.loadWithComponents(Payload, World.registryAccess());
            Machine.setChanged();
            return;
        }

        // Still mid-move, so the payload is kept for a later Finish call.
        if (World.getBlockState(Position).is(Blocks.MOVING_PISTON))
            return;

        // The machine did not land; drop its stored contents instead.
        Carrier.simpleindustries$SetPayload(null);

        // This entity is never placed in the world; it only turns the payload back into item drops
        // at the position.
        IronMineBlockEntity Contents = new IronMineBlockEntity(Position, Moving.getMovedState());
        Contents.setLevel(World);
        Contents.loadWithComponents(Payload, World.registryAccess());
        Contents.DropContents();
    }

}
