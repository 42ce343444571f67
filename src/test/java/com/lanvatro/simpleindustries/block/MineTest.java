package com.lanvatro.simpleindustries.block;

import static com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lanvatro.simpleindustries.ModBlocks;
import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;

import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.Test;

class MineTest {
    private final ServerLevel World = new ServerLevel();
    private final BlockPos Position = BlockPos.ZERO;

    private IronMineBlockEntity Place() {
        ModLoader.load();
        World.setBlock(Position, ModBlocks.IronMine.get().defaultBlockState(), Block.UPDATE_ALL);
        return (IronMineBlockEntity) World.getBlockEntity(Position);
    }

    private void Tick(int Ticks) {
        for (int Tick = 0; Tick < Ticks; Tick++)
            World.tick();
    }

    @Test
    void TurnsPickaxeAndFoodIntoOre() {
        var Machine = Place();
        var Inventory = Machine.GetInventory();
        Tick(1);
        assertEquals(StatusNoTool, Machine.GetData().get(4));
        World.getCapability(Capabilities.ItemHandler.BLOCK, Position, Direction.EAST).insertItem(0, new ItemStack(Items.IRON_PICKAXE), false);
        Tick(1);
        assertEquals(StatusNoFood, Machine.GetData().get(4));
        World.getCapability(Capabilities.ItemHandler.BLOCK, Position, Direction.UP).insertItem(0, new ItemStack(Items.BREAD, 5), false);
        Tick(149);
        assertTrue(Inventory.getStackInSlot(OutputSlot).isEmpty());
        assertEquals(1, Inventory.getStackInSlot(FoodSlot).getCount());
        assertTrue(World.getBlockState(Position).getValue(IronMineBlock.Lit));
        Tick(1);
        assertEquals("1 minecraft:raw_iron", Inventory.getStackInSlot(OutputSlot).toString());
        assertEquals(18, Machine.GetData().get(2));
        assertEquals(1, Inventory.getStackInSlot(ToolSlot).getDamageValue());
        Inventory.setStackInSlot(OutputSlot, new ItemStack(Items.RAW_IRON, 64));
        Tick(1);
        assertEquals(StatusOutputFull, Machine.GetData().get(4));
        assertFalse(World.getBlockState(Position).getValue(IronMineBlock.Lit));
    }

    @Test
    void EjectsAWornPickaxeOnlyIntoAnEmptyOutput() {
        var Machine = Place();
        var Inventory = Machine.GetInventory();
        var Worn = new ItemStack(Items.IRON_PICKAXE);
        Worn.setDamageValue(249);
        Inventory.setStackInSlot(OutputSlot, new ItemStack(Items.RAW_IRON));
        Inventory.setStackInSlot(ToolSlot, Worn);
        Tick(1);
        assertEquals(StatusOutputFull, Machine.GetData().get(4));
        assertSame(Worn, Inventory.getStackInSlot(ToolSlot));
        Inventory.setStackInSlot(OutputSlot, ItemStack.EMPTY);
        Tick(1);
        assertEquals(StatusNoTool, Machine.GetData().get(4));
        assertTrue(Inventory.getStackInSlot(ToolSlot).isEmpty());
        assertEquals(249, Inventory.getStackInSlot(OutputSlot).getDamageValue());
    }

}
