package com.lanvatro.simpleindustries.block;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvatro.simpleindustries.ModBlocks;
import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.Test;

class MachineIoTest {
    private final ServerLevel World = new ServerLevel();

    private IronMineBlockEntity Place() {
        ModLoader.load();
        World.setBlock(BlockPos.ZERO, ModBlocks.IronMine.get().defaultBlockState(), 3);
        return (IronMineBlockEntity) World.getBlockEntity(BlockPos.ZERO);
    }

    @Test
    void EachSideReachesItsOwnSlot() {
        var Inventory = Place().GetInventory();
        var Top = World.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.ZERO, Direction.UP);
        var Side = World.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.ZERO, Direction.SOUTH);
        var Bottom = World.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.ZERO, Direction.DOWN);
        assertFalse(Top.insertItem(0, new ItemStack(Items.IRON_PICKAXE), false).isEmpty());
        assertTrue(Top.insertItem(0, new ItemStack(Items.BREAD), false).isEmpty());
        assertFalse(Side.insertItem(0, new ItemStack(Items.BREAD), false).isEmpty());
        assertTrue(Side.insertItem(0, new ItemStack(Items.IRON_PICKAXE), false).isEmpty());
        for (var Kept : new ItemStack[] {new ItemStack(Items.BREAD), new ItemStack(Items.IRON_PICKAXE)}) {
            Inventory.setStackInSlot(2, Kept);
            assertTrue(Bottom.extractItem(0, 64, false).isEmpty());
        }
        var Worn = new ItemStack(Items.IRON_PICKAXE);
        Worn.setDamageValue(249);
        for (var Given : new ItemStack[] {new ItemStack(Items.RAW_IRON, 3), Worn}) {
            Inventory.setStackInSlot(2, Given);
            assertSame(Given.getItem(), Bottom.extractItem(0, 64, false).getItem());
        }
        assertNull(World.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.ZERO, null));
        assertThrows(IndexOutOfBoundsException.class, () -> Top.getStackInSlot(1));
    }

    @Test
    void SaveAndLoadKeepTheMachine() {
        var Machine = Place();
        var Pickaxe = new ItemStack(Items.IRON_PICKAXE);
        Pickaxe.enchant(World.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.EFFICIENCY), 3);
        Machine.GetInventory().setStackInSlot(0, Pickaxe);
        Machine.GetInventory().setStackInSlot(1, new ItemStack(Items.BREAD, 9));
        for (int Tick = 0; Tick < 200; Tick++)
            World.tick();
        var Tag = Machine.saveWithoutMetadata(World.registryAccess());
        var Loaded = new IronMineBlockEntity(BlockPos.ZERO, Machine.getBlockState());
        Loaded.loadWithComponents(Tag, World.registryAccess());
        for (int Index = 0; Index < 3; Index++)
            assertEquals(Machine.GetData().get(Index), Loaded.GetData().get(Index));
        for (int Slot = 0; Slot < 3; Slot++)
            assertTrue(ItemStack.isSameItemSameComponents(Machine.GetInventory().getStackInSlot(Slot), Loaded.GetInventory().getStackInSlot(Slot)));
        assertEquals(3, Loaded.GetInventory().getStackInSlot(0).getDamageValue());
        Tag.putLong("RemainingHunger", 50);
        Loaded.loadWithComponents(Tag, World.registryAccess());
        assertEquals(20, Loaded.GetData().get(2));
    }
}
