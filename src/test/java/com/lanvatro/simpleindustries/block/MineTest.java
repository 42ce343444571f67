/*
 * Drives one iron mine at a fixed position through ticks, capability access, save and load, player
 * breaking, an explosion and piston detachment, with a player standing in the same level. Place
 * loads the mod and puts the block down, so every test begins with a fresh mod load. Place(Held)
 * also gives the player a tool and puts seven bread in the food slot. Reset puts back any config
 * switch a test changed, after each test.
 */
package com.lanvatro.simpleindustries.block;

import static com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lanvatro.simpleindustries.*;
import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;
import com.lanvatro.simpleindustries.movement.IndustryMovement;
import com.lanvatro.simpleindustries.processing.ProcessingMath;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.*;

// A placed iron mine: its work, its automation and saves, breaking, explosions and pistons.
class MineTest {
    private final ServerLevel World = new ServerLevel();
    private final BlockPos Position = new BlockPos(1, 0, 0);
    private final ServerPlayer Player = new ServerPlayer(World);

    /**
     * Loads the mod before placing, so the block and its block entity type exist; flag 3 matches
     * Block.UPDATE_ALL, and the cast relies on the placed block creating an IronMineBlockEntity.
     */
    private IronMineBlockEntity Place() {
        ModLoader.load();
        World.setBlock(Position, ModBlocks.IronMine.get().defaultBlockState(), 3);
        return (IronMineBlockEntity) World.getBlockEntity(Position);
    }

    private void Tick(int Ticks) {
        for (int Tick = 0; Tick < Ticks; Tick++)
            World.tick();
    }

    /**
     * The held item goes into the player's first inventory slot, so breaking speed is computed
     * with it; the seven bread let the breaking and explosion tests see what the mine drops or
     * keeps.
     */
    private IronMineBlockEntity Place(ItemStack Held) {
        Player.getInventory().items.set(0, Held);
        var Machine = Place();
        Machine.GetInventory().setStackInSlot(1, new ItemStack(Items.BREAD, 7));
        return Machine;
    }

    /**
     * Asserts that destroyBlock succeeds exactly when the player makes progress or is in creative,
     * and reports a break only when the position has really become air.
     */
    private boolean Breaks() {
        float Progress = World.getBlockState(Position).getDestroyProgress(Player, World, Position);
        boolean Broken = Player.gameMode.destroyBlock(Position);
        assertEquals(Broken, Progress > 0 || Player.isCreative());
        return Broken && World.getBlockState(Position).isAir();
    }

    @AfterEach
    void Reset() { IndustryConfig.Spec.acceptConfig(); }

    @Test
    void TurnsPickaxeAndFoodIntoOre() {
        var Machine = Place();
        var Inventory = Machine.GetInventory();
        // One tick with an empty mine reports no tool; after the pickaxe arrives, the next tick
        // reports no food.
        Tick(1);
        assertEquals(StatusNoTool, Machine.GetData().get(4));
        World.getCapability(Capabilities.ItemHandler.BLOCK, Position, Direction.EAST).insertItem(0, new ItemStack(Items.IRON_PICKAXE), false);
        Tick(1);
        assertEquals(StatusNoFood, Machine.GetData().get(4));
        World.getCapability(Capabilities.ItemHandler.BLOCK, Position, Direction.UP).insertItem(0, new ItemStack(Items.BREAD, 5), false);
        // Of five bread, four are eaten at 5 points each to fill the 20-point tank and one stays
        // in the slot. The mine is lit while it works, and the first ore appears 150 ticks after
        // feeding, leaving 18 points and one point of tool damage.
        Tick(149);
        assertTrue(Inventory.getStackInSlot(OutputSlot).isEmpty());
        assertEquals(1, Inventory.getStackInSlot(FoodSlot).getCount());
        assertTrue(World.getBlockState(Position).getValue(IronMineBlock.Lit));
        Tick(1);
        assertEquals("1 minecraft:raw_iron", Inventory.getStackInSlot(OutputSlot).toString());
        assertEquals(18, Machine.GetData().get(2));
        assertEquals(1, Inventory.getStackInSlot(ToolSlot).getDamageValue());
        // A full stack of 64 in the output stops work at once and turns the lit property off.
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
        // An iron pickaxe lasts 250 uses, so 249 damage leaves it one use from breaking; the mine
        // moves it out unused, but only into an empty output slot.
        Worn.setDamageValue(249);
        Inventory.setStackInSlot(OutputSlot, new ItemStack(Items.RAW_IRON));
        Inventory.setStackInSlot(ToolSlot, Worn);
        Tick(1);
        assertEquals(StatusOutputFull, Machine.GetData().get(4));
        // The same stack object stays in the tool slot while the output is occupied.
        assertSame(Worn, Inventory.getStackInSlot(ToolSlot));
        Inventory.setStackInSlot(OutputSlot, ItemStack.EMPTY);
        Tick(1);
        assertEquals(StatusNoTool, Machine.GetData().get(4));
        assertTrue(Inventory.getStackInSlot(ToolSlot).isEmpty());
        assertEquals(249, Inventory.getStackInSlot(OutputSlot).getDamageValue());
    }

    @Test
    void EatsOnlyWhatFitsTheTankAndKeepsTheBowl() {
        var Machine = Place();
        // Mushroom stew gives 6 points, and its bowl is left in the food slot.
        Machine.GetInventory().setStackInSlot(FoodSlot, new ItemStack(Items.MUSHROOM_STEW));
        Tick(1);
        assertEquals(6, Machine.GetData().get(2));
        assertEquals("1 minecraft:bowl", Machine.GetInventory().getStackInSlot(FoodSlot).toString());
        Machine.GetInventory().setStackInSlot(FoodSlot, new ItemStack(Items.COOKED_BEEF, 3));
        // Cooked beef gives 8 points: the first brings the tank to 14 and the next would pass 20,
        // so three ticks eat only one and two stay.
        Tick(3);
        assertEquals(14, Machine.GetData().get(2));
        assertEquals(2, Machine.GetInventory().getStackInSlot(FoodSlot).getCount());
    }

    @Test
    void OperationTimeFollowsHardnessSpeedEfficiencyAndMultiplier() {
        // Invalid input throws: a NaN hardness or a negative amount of food points.
        assertThrows(IllegalArgumentException.class, () -> ProcessingMath.CalculateOperationTicks(Double.NaN, 6.0, 0, 1.0));
        assertThrows(IllegalArgumentException.class, () -> ProcessingMath.AddFoodPoints(-1, 5, 20));
        // With hardness 3 and efficiency 5, speed 1 gives 90 ticks and speed 6 gives 3. A
        // near-zero hardness with a 1.5 multiplier still gives 2 ticks rather than 0, and adding 5
        // points to 18 stops at the cap of 20.
        assertEquals(90, ProcessingMath.CalculateOperationTicks(3.0, 1.0, 5, 1.0));
        assertEquals(3, ProcessingMath.CalculateOperationTicks(3.0, 6.0, 5, 1.0));
        assertEquals(2, ProcessingMath.CalculateOperationTicks(0.01, 6.0, 0, 1.5));
        assertEquals(20, ProcessingMath.AddFoodPoints(18, 5, 20));
    }

    @Test
    void EachSideReachesItsOwnSlot() {
        var Inventory = Place().GetInventory();
        var Top = World.getCapability(Capabilities.ItemHandler.BLOCK, Position, Direction.UP);
        var Side = World.getCapability(Capabilities.ItemHandler.BLOCK, Position, Direction.SOUTH);
        var Bottom = World.getCapability(Capabilities.ItemHandler.BLOCK, Position, Direction.DOWN);
        // The top handler takes food only and the side handler takes tools only; a refused insert
        // returns a non-empty remainder.
        assertFalse(Top.insertItem(0, new ItemStack(Items.IRON_PICKAXE), false).isEmpty());
        assertTrue(Top.insertItem(0, new ItemStack(Items.BREAD), false).isEmpty());
        assertFalse(Side.insertItem(0, new ItemStack(Items.BREAD), false).isEmpty());
        assertTrue(Side.insertItem(0, new ItemStack(Items.IRON_PICKAXE), false).isEmpty());
        // The bottom handler reads slot 2 and refuses to extract food or an unworn pickaxe when
        // either sits there.
        for (var Kept : new ItemStack[] {new ItemStack(Items.BREAD), new ItemStack(Items.IRON_PICKAXE)}) {
            Inventory.setStackInSlot(2, Kept);
            assertTrue(Bottom.extractItem(0, 64, false).isEmpty());
        }
        var Worn = new ItemStack(Items.IRON_PICKAXE);
        Worn.setDamageValue(249);
        // Ore and a worn pickaxe both come out through the bottom.
        for (var Given : new ItemStack[] {new ItemStack(Items.RAW_IRON, 3), Worn}) {
            Inventory.setStackInSlot(2, Given);
            assertSame(Given.getItem(), Bottom.extractItem(0, 64, false).getItem());
        }
        // A null side gets no handler at all, and the top handler exposes a single slot, so index
        // 1 is out of range.
        assertNull(World.getCapability(Capabilities.ItemHandler.BLOCK, Position, null));
        assertThrows(IndexOutOfBoundsException.class, () -> Top.getStackInSlot(1));
    }

    @Test
    void SaveAndLoadKeepTheMachine() {
        var Machine = Place();
        var Pickaxe = new ItemStack(Items.IRON_PICKAXE);
        Pickaxe.enchant(World.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.EFFICIENCY), 3);
        Machine.GetInventory().setStackInSlot(0, Pickaxe);
        Machine.GetInventory().setStackInSlot(1, new ItemStack(Items.BREAD, 9));
        // With an Efficiency III pickaxe and nine bread, 200 ticks allow three operations at one
        // damage each, which the damage check below relies on.
        for (int Tick = 0; Tick < 200; Tick++)
            World.tick();
        var Tag = Machine.saveWithoutMetadata(World.registryAccess());
        var Loaded = new IronMineBlockEntity(Position, Machine.getBlockState());
        Loaded.loadWithComponents(Tag, World.registryAccess());
        // Data slots 0 to 2 and all three inventory slots, enchantment included, must survive the
        // round trip.
        for (int Index = 0; Index < 3; Index++)
            assertEquals(Machine.GetData().get(Index), Loaded.GetData().get(Index));
        for (int Slot = 0; Slot < 3; Slot++)
            assertTrue(ItemStack.isSameItemSameComponents(Machine.GetInventory().getStackInSlot(Slot), Loaded.GetInventory().getStackInSlot(Slot)));
        assertEquals(3, Loaded.GetInventory().getStackInSlot(0).getDamageValue());
        // A saved hunger above the tank size is capped to 20 on load.
        Tag.putLong("RemainingHunger", 50);
        Loaded.loadWithComponents(Tag, World.registryAccess());
        assertEquals(20, Loaded.GetData().get(2));
    }

    @Test
    void OnlyTheRightPlayersBreakAMine() {
        // A wooden pickaxe makes no progress on the mine; a stone one breaks it and drops the
        // stored bread together with the mine item.
        Place(new ItemStack(Items.WOODEN_PICKAXE));
        assertFalse(Breaks());
        Place(new ItemStack(Items.STONE_PICKAXE));
        assertTrue(Breaks());
        assertEquals("[7 minecraft:bread, 1 simpleindustries:iron_mine]", World.getAllEntities().stream()
            .filter(ItemEntity.class::isInstance).map(Entity -> ((ItemEntity) Entity).getItem()).toList().toString());
        // With breaking switched off, even a diamond pickaxe fails and canEntityDestroy refuses,
        // though a creative player still breaks the mine.
        IndustryConfig.BreakableIndustries.set(false);
        Place(new ItemStack(Items.DIAMOND_PICKAXE));
        assertFalse(Breaks());
        assertFalse(ModBlocks.IronMine.get().canEntityDestroy(World.getBlockState(Position), World, Position, Player));
        Player.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
        assertTrue(Breaks());
    }

    @Test
    void ExplosionsLeaveTheMineAndItsContents() {
        // Both settings of the breakable switch give the same result: the blast clears the stone
        // above, yet the same block entity stays with its seven bread.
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
        // Place(ItemStack.EMPTY) still stocks seven bread, which the tick below draws on.
        var Machine = Place(ItemStack.EMPTY);
        // Pistons are blocked until the moveable switch is on, and then push normally.
        assertEquals(PushReaction.BLOCK, World.getBlockState(Position).getPistonPushReaction());
        IndustryConfig.MoveableIndustries.set(true);
        assertEquals(PushReaction.NORMAL, World.getBlockState(Position).getPistonPushReaction());
        // One tick eats a bread, leaving 5 hunger and six bread, the values the payload must
        // carry.
        World.tick();
        Player.openMenu(Machine);
        // Detach closes the open menu, copies hunger and inventory into the payload, empties the
        // machine's slots and removes its block entity from the level.
        var Payload = IndustryMovement.Detach(World, Machine);
        assertNull(Player.containerMenu);
        assertEquals(5, Payload.getLong("RemainingHunger"));
        assertEquals(6, Payload.getCompound("Inventory").getList("Items", 10).getCompound(0).getInt("count"));
        assertTrue(Machine.GetInventory().getStackInSlot(1).isEmpty());
        assertNull(World.getBlockEntity(Position));
    }
}
