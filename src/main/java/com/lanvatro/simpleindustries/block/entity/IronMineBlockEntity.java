/*
 * Holds the state of one mine: a pickaxe slot, a food slot, an output slot, a food-point buffer,
 * progress counters and a status code that ContainerData mirrors to the menu. On each server tick
 * it first feeds at most one food item into the buffer, then advances mining. When progress
 * reaches the computed operation length, it adds one output item, pays the food cost and wears the
 * pickaxe by one; a worn-out pickaxe is moved into the empty output slot. Automation reaches the
 * slots through three side-specific wrappers. The industry type is read from the block state at
 * construction and fixes the tool check, the output item and the config settings.
 */
package com.lanvatro.simpleindustries.block.entity;

import com.lanvatro.simpleindustries.IndustryConfig;
import com.lanvatro.simpleindustries.IndustryType;
import com.lanvatro.simpleindustries.ModBlockEntities;
import com.lanvatro.simpleindustries.block.IronMineBlock;
import com.lanvatro.simpleindustries.inventory.IronMineItemHandler;
import com.lanvatro.simpleindustries.menu.IronMineMenu;
import com.lanvatro.simpleindustries.processing.ProcessingMath;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public class IronMineBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Maximum stored food points. Feeding never overfills past it, and loading clamps to it.
     */
    public static final int HungerCapacity = 20;
    public static final int ToolSlot = 0;
    public static final int FoodSlot = 1;
    public static final int OutputSlot = 2;
    public static final int SlotCount = 3;
    /**
     * Must match the indices answered by Data.get below.
     */
    public static final int DataCount = 6;
    /**
     * Status codes travel to the menu as plain ints through Data index 4.
     */
    public static final int StatusIdle = 0;
    public static final int StatusNoTool = 1;
    public static final int StatusNoFood = 2;
    public static final int StatusOutputFull = 3;
    public static final int StatusMending = 4;
    public static final int StatusWorking = 5;
    public static final int StatusUnavailable = 6;
    private final IndustryType Type;
    /**
     * Ticks done in the current operation. It is reset on completion, on any tool slot change and
     * while the type is unavailable.
     */
    private int OperationProgress;
    /**
     * Length of the current operation, recomputed on every working tick.
     */
    private int OperationTicks;
    private long RemainingHunger;
    private int Status = StatusIdle;

    private final ContainerData Data = new ContainerData() {
        @Override
        public int get(int Index) {
            return switch (Index) {
                case 0 -> OperationProgress;
                case 1 -> OperationTicks;
                // The long is clamped so the int cast cannot wrap; in practice the value stays
                // within 0 to HungerCapacity.
                case 2 -> (int) Math.min(Integer.MAX_VALUE, RemainingHunger);
                case 3 -> HungerCapacity;
                case 4 -> Status;
                // The cost is read live from config, so the display follows config changes.
                case 5 -> IndustryConfig.GetSettings(Type).FoodPointsPerOperation().get();
                default -> 0;
            };
        }

        // Writes are ignored; only this entity's own logic changes these fields.
        @Override
        public void set(int Index, int Value) {
        }

        @Override
        public int getCount() {
            return DataCount;
        }
    };

    private final ItemStackHandler ItemHandler = new ItemStackHandler(SlotCount) {
        @Override
        protected void onContentsChanged(int Slot) {
            // Any tool slot change restarts the operation. This includes the damaged pickaxe
            // written back after each completed operation, which also clears OperationTicks until
            // the next tick recomputes it.
            if (Slot == ToolSlot) {
                OperationProgress = 0;
                OperationTicks = 0;
            }

            setChanged();
        }

        @Override
        public int getSlotLimit(int Slot) {
            // The tool slot holds one pickaxe. The output slot is further capped by the item's
            // stack size in CanProduce.
            return Slot == ToolSlot ? 1 : 64;
        }

        @Override
        public boolean isItemValid(int Slot, ItemStack Stack) {
            // The output slot rejects all inserts through this check. Internal writes use
            // setStackInSlot, which does not consult isItemValid.
            return switch (Slot) {
                case ToolSlot -> IsValidPickaxe(Stack, Type);
                case FoodSlot -> IsValidFood(Stack);
                default -> false;
            };
        }
    };

    private final IItemHandler TopInventory;
    private final IItemHandler SideInventory;
    private final IItemHandler BottomInventory;

    public IronMineBlockEntity(BlockPos Position, BlockState State) {
        super(ModBlockEntities.IronMine.get(), Position, State);
        Type = IndustryType.FromState(State);
        // Top, sides and bottom each wrap the shared handler around one slot: food, tool and
        // output respectively.
        TopInventory = new IronMineItemHandler(ItemHandler, FoodSlot, true, false, Type.GetOutputItem());
        SideInventory = new IronMineItemHandler(ItemHandler, ToolSlot, true, false, Type.GetOutputItem());
        BottomInventory = new IronMineItemHandler(ItemHandler, OutputSlot, false, true, Type::GetOutputItem);
    }

    public IndustryType GetIndustryType() {
        return Type;
    }

    /**
     * Overload that checks against the iron industry.
     */
    public static boolean IsValidPickaxe(ItemStack Stack) {
        return IsValidPickaxe(Stack, IndustryType.IRON);
    }

    public static boolean IsValidPickaxe(ItemStack Stack, IndustryType Type) {
        // The pickaxe must be damageable so wear can eventually exhaust it. It must also be the
        // correct tool for both the ore state and the mine block itself.
        return Type.IsAvailable()
                && Stack.is(ItemTags.PICKAXES)
                && Stack.isDamageableItem()
                && Stack.isCorrectToolForDrops(Type.GetOreState())
                && Stack.isCorrectToolForDrops(Type.GetBlock().defaultBlockState());
    }

    public static boolean IsValidFood(ItemStack Stack) {
        // No entity is passed; foods with zero nutrition are rejected.
        FoodProperties Food = Stack.getFoodProperties(null);
        return Food != null && Food.nutrition() > 0;
    }

    public ItemStackHandler GetInventory() {
        return ItemHandler;
    }

    @Nullable
    public IItemHandler GetAutomationInventory(@Nullable Direction Side) {
        // A null side gets no automation access.
        if (Side == null)
            return null;

        return switch (Side) {
            case UP -> TopInventory;
            case DOWN -> BottomInventory;
            default -> SideInventory;
        };
    }

    public ContainerData GetData() {
        return Data;
    }

    public void ServerTick(ServerLevel ServerWorld) {
        // While the type is unavailable, feeding is skipped, progress is cleared and Working stays
        // false.
        boolean Available = Type.IsAvailable();
        if (Available)
            FeedOneItem();
        else {
            OperationProgress = 0;
            OperationTicks = 0;
            Status = StatusUnavailable;
        }

        boolean Working = Available && ProcessTick(ServerWorld);

        BlockState State = getBlockState();
        // The block state is written only when Lit actually changes, avoiding a block update every
        // tick.
        if (State.getValue(IronMineBlock.Lit) != Working)
            ServerWorld.setBlock(worldPosition, State.setValue(IronMineBlock.Lit, Working), Block.UPDATE_ALL);
    }

    /**
     * Checks run in order: worn tool, valid tool, output room, then food. The first failure sets
     * the status and stops. The method returns true only when progress advanced.
     */
    private boolean ProcessTick(ServerLevel ServerWorld) {
        ItemStack Tool = ItemHandler.getStackInSlot(ToolSlot);
        // A worn tool is handled before the validity check, so it is ejected instead of just
        // reported as missing.
        if (IsExhaustedTool(Tool)) {
            EjectExhaustedTool();
            return false;
        }

        if (!IsValidPickaxe(Tool, Type)) {
            Status = StatusNoTool;
            return false;
        }

        if (!CanProduce()) {
            Status = StatusOutputFull;
            return false;
        }

        int Cost = IndustryConfig.GetSettings(Type).FoodPointsPerOperation().get();
        if (RemainingHunger < Cost) {
            Status = StatusNoFood;
            return false;
        }

        BlockState Ore = Type.GetOreState();
        int EfficiencyLevel = Tool.getEnchantmentLevel(ServerWorld.registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(Enchantments.EFFICIENCY));

        // Recomputed every tick, so enchantment or config speed changes take effect mid-operation.
        OperationTicks = ProcessingMath.CalculateOperationTicks(Ore.getDestroySpeed(ServerWorld, worldPosition),
                Tool.getDestroySpeed(Ore), EfficiencyLevel, IndustryConfig.GetSettings(Type).MachineSpeed().get());
        OperationProgress++;
        Status = StatusWorking;

        // For example, with OperationTicks at 40, the tick that raises progress from 39 to 40
        // completes the operation.
        if (OperationProgress >= OperationTicks) {
            ItemStack Output = ItemHandler.getStackInSlot(OutputSlot);
            // CanProduce has already guaranteed the same item with room to spare, so growing a
            // copy by one is enough.
            ItemStack Result = Output.isEmpty() ? new ItemStack(Type.GetOutputItem()) : Output.copy();
            if (!Output.isEmpty())
                Result.grow(1);

            ItemHandler.setStackInSlot(OutputSlot, Result);
            // The earlier check ensures Cost does not exceed RemainingHunger, so the buffer never
            // goes negative.
            RemainingHunger -= Cost;

            // Damage is applied to a copy and written back with setStackInSlot, so the handler
            // sees the change and saves it.
            ItemStack DamagedTool = Tool.copy();
            DamagedTool.hurtAndBreak(1, ServerWorld, null, BrokenItem -> {
            });

            // If the damage broke the item and emptied the stack, restoring a count of one keeps
            // the worn pickaxe so it is ejected below rather than lost.
            if (DamagedTool.isEmpty())
                DamagedTool.setCount(1);

            ItemHandler.setStackInSlot(ToolSlot, DamagedTool);
            // An exhausted tool ends the tick as not working, so the block goes unlit.
            if (IsExhaustedTool(DamagedTool)) {
                EjectExhaustedTool();
                OperationProgress = 0;
                setChanged();
                return false;
            }

            OperationProgress = 0;
        }

        setChanged();
        return true;
    }

    // A pickaxe with one use left is treated as worn out.
    public static boolean IsExhaustedTool(ItemStack Stack) {
        // For example, a pickaxe with max damage 250 counts as exhausted at damage 249. Items with
        // no max damage never count.
        return !Stack.isEmpty()
                && Stack.is(ItemTags.PICKAXES)
                && Stack.getMaxDamage() > 0
                && Stack.getDamageValue() >= Stack.getMaxDamage() - 1;
    }

    private void EjectExhaustedTool() {
        OperationProgress = 0;
        OperationTicks = 0;

        // The tool moves only into an empty output slot. Otherwise it stays put, the status shows
        // output full, and the move is retried every tick.
        if (!ItemHandler.getStackInSlot(OutputSlot).isEmpty()) {
            Status = StatusOutputFull;
            return;
        }

        ItemHandler.setStackInSlot(OutputSlot, ItemHandler.getStackInSlot(ToolSlot).copy());
        ItemHandler.setStackInSlot(ToolSlot, ItemStack.EMPTY);
        Status = StatusNoTool;
        setChanged();
    }

    private boolean CanProduce() {
        ItemStack Output = ItemHandler.getStackInSlot(OutputSlot);
        // Output must be empty, or be the same item and components as a fresh output and below
        // both the slot limit and the stack size. For example, an item that stacks to 16 stops
        // production at 16.
        return Output.isEmpty()
                || ItemStack.isSameItemSameComponents(Output, new ItemStack(Type.GetOutputItem()))
                && Output.getCount() < Math.min(ItemHandler.getSlotLimit(OutputSlot), Output.getMaxStackSize());
    }

    private void FeedOneItem() {
        // Feeding happens only below capacity.
        if (RemainingHunger >= HungerCapacity)
            return;

        ItemStack FoodStack = ItemHandler.getStackInSlot(FoodSlot);
        FoodProperties Food = FoodStack.getFoodProperties(null);
        // Food is eaten only when its full nutrition fits. With 15 of 20 points stored, a 6-point
        // food waits until the buffer falls to 14.
        if (Food == null || Food.nutrition() <= 0 || Food.nutrition() > HungerCapacity - RemainingHunger)
            return;

        // The item really leaves the slot (simulate is false); an empty result means nothing could
        // be taken.
        ItemStack Consumed = ItemHandler.extractItem(FoodSlot, 1, false);
        if (Consumed.isEmpty())
            return;

        RemainingHunger = ProcessingMath.AddFoodPoints(RemainingHunger, Food.nutrition(), HungerCapacity);
        // A using-converts-to leftover takes priority; otherwise the crafting remainder is used.
        ItemStack Remainder = Food.usingConvertsTo().map(ItemStack::copy).orElse(ItemStack.EMPTY);
        if (Remainder.isEmpty() && Consumed.hasCraftingRemainingItem())
            Remainder = Consumed.getCraftingRemainingItem();

        ReturnFoodRemainder(Remainder);
        setChanged();
    }

    private void ReturnFoodRemainder(ItemStack Remainder) {
        if (Remainder.isEmpty() || level == null)
            return;

        // A leftover refills an empty food slot, bypassing the slot check; otherwise it drops at
        // the block centre.
        if (ItemHandler.getStackInSlot(FoodSlot).isEmpty())
            ItemHandler.setStackInSlot(FoodSlot, Remainder);
        else
            Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5, Remainder);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable(Type.GetTranslationKey());
    }

    @Override
    public void writeClientSideData(AbstractContainerMenu Menu, RegistryFriendlyByteBuf Buffer) {
        // Sends the industry type with the menu-opening packet, so the client-side menu can know
        // which mine it shows.
        Buffer.writeEnum(Type);
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int ContainerId, Inventory PlayerInventory, Player Player) {
        return new IronMineMenu(ContainerId, PlayerInventory, this);
    }

    @Override
    protected void saveAdditional(CompoundTag Tag, HolderLookup.Provider Registries) {
        super.saveAdditional(Tag, Registries);
        Tag.put("Inventory", ItemHandler.serializeNBT(Registries));
        Tag.putInt("OperationProgress", OperationProgress);
        Tag.putInt("OperationTicks", OperationTicks);
        Tag.putLong("RemainingHunger", RemainingHunger);
        Tag.putLong("FuelCapacity", HungerCapacity);
    }

    @Override
    protected void loadAdditional(CompoundTag Tag, HolderLookup.Provider Registries) {
        super.loadAdditional(Tag, Registries);
        // Without an Inventory tag, the current slots are kept.
        if (Tag.contains("Inventory"))
            ItemHandler.deserializeNBT(Registries, Tag.getCompound("Inventory"));
        // Missing tags read as zero. Negative values are clamped to zero, and hunger is also
        // clamped to HungerCapacity.
        OperationProgress = Math.max(0, Tag.getInt("OperationProgress"));
        OperationTicks = Math.max(0, Tag.getInt("OperationTicks"));
        RemainingHunger = Math.max(0L, Math.min(HungerCapacity, Tag.getLong("RemainingHunger")));
    }

    public void DropContents() {
        // Drops happen only on the server.
        if (level == null || level.isClientSide)
            return;

        for (int Slot = 0; Slot < ItemHandler.getSlots(); Slot++) {
            // Asking for Integer.MAX_VALUE empties each slot in one extraction, since every stored
            // stack is within its stack size.
            ItemStack Stack = ItemHandler.extractItem(Slot, Integer.MAX_VALUE, false);
            if (!Stack.isEmpty())
                Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5, Stack);
        }
    }
}
