package com.lanvatro.simpleindustries.block;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvatro.simpleindustries.*;
import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;
import com.lanvatro.simpleindustries.movement.IndustryMovement;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;

class BreakTest {
    private final ServerLevel World = new ServerLevel();
    private final BlockPos Position = new BlockPos(1, 0, 0);
    private final ServerPlayer Player = new ServerPlayer(World);

    private IronMineBlockEntity Place(ItemStack Held) {
        ModLoader.load();
        World.setBlock(Position, ModBlocks.IronMine.get().defaultBlockState(), 3);
        Player.getInventory().items.set(0, Held);
        var Machine = (IronMineBlockEntity) World.getBlockEntity(Position);
        Machine.GetInventory().setStackInSlot(1, new ItemStack(Items.BREAD, 7));
        return Machine;
    }

    private boolean Breaks() {
        float Progress = World.getBlockState(Position).getDestroyProgress(Player, World, Position);
        boolean Broken = Player.gameMode.destroyBlock(Position);
        assertEquals(Broken, Progress > 0 || Player.isCreative());
        return Broken && World.getBlockState(Position).isAir();
    }

    @AfterEach
    void Reset() { IndustryConfig.Spec.acceptConfig(); }

    @Test
    void OnlyTheRightPlayersBreakAMine() {
        Place(new ItemStack(Items.WOODEN_PICKAXE));
        assertFalse(Breaks());
        Place(new ItemStack(Items.STONE_PICKAXE));
        assertTrue(Breaks());
        assertEquals("[7 minecraft:bread, 1 simpleindustries:iron_mine]", World.getAllEntities().stream()
            .filter(ItemEntity.class::isInstance).map(Entity -> ((ItemEntity) Entity).getItem()).toList().toString());
        IndustryConfig.BreakableIndustries.set(false);
        Place(new ItemStack(Items.DIAMOND_PICKAXE));
        assertFalse(Breaks());
        assertFalse(ModBlocks.IronMine.get().canEntityDestroy(World.getBlockState(Position), World, Position, Player));
        Player.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
        assertTrue(Breaks());
    }

    @Test
    void ExplosionsLeaveTheMineAndItsContents() {
        for (boolean Breakable : new boolean[] {true, false}) {
            IndustryConfig.BreakableIndustries.set(Breakable);
            var Machine = Place(ItemStack.EMPTY);
            World.setBlock(Position.above(), Blocks.STONE.defaultBlockState(), 3);
            new Explosion(World, Position.offset(1, 0, 0), 4.0F).explode();
            assertSame(Machine, World.getBlockEntity(Position));
            assertEquals(7, Machine.GetInventory().getStackInSlot(1).getCount());
            assertTrue(World.getBlockState(Position.above()).isAir());
        }
    }

    @Test
    void PistonsMoveAMineOnlyWhenAllowedAndDetachCarriesItsState() {
        var Machine = Place(ItemStack.EMPTY);
        assertEquals(PushReaction.BLOCK, World.getBlockState(Position).getPistonPushReaction());
        IndustryConfig.MoveableIndustries.set(true);
        assertEquals(PushReaction.NORMAL, World.getBlockState(Position).getPistonPushReaction());
        World.tick();
        Player.openMenu(Machine);
        var Payload = IndustryMovement.Detach(World, Machine);
        assertNull(Player.containerMenu);
        assertEquals(5, Payload.getLong("RemainingHunger"));
        assertEquals(6, Payload.getCompound("Inventory").getList("Items", 10).getCompound(0).getInt("count"));
        assertTrue(Machine.GetInventory().getStackInSlot(1).isEmpty());
        assertNull(World.getBlockEntity(Position));
    }
}
