// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState DefaultState;

    public Block(BlockBehaviour.Properties Properties) {
        super(Properties);
        StateDefinition.Builder<Block, BlockState> Builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(Builder);
        stateDefinition = Builder.create();
        DefaultState = stateDefinition.any();
    }

    protected static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> Factory) { return Json -> DataResult.success(Factory.apply(BlockBehaviour.Properties.of())); }
    public MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> Builder) {
    }

    protected final void registerDefaultState(BlockState State) { DefaultState = State; }
    public final BlockState defaultBlockState() { return DefaultState; }
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    public BlockState getStateForPlacement(BlockPlaceContext Context) { return defaultBlockState(); }
    public BlockState rotate(BlockState State, Rotation Rotation) { return State; }
    public BlockState mirror(BlockState State, Mirror Mirror) { return State; }
    public FluidState getFluidState(BlockState State) { return FluidState.EMPTY; }
    public MenuProvider getMenuProvider(BlockState State, Level World, BlockPos Position) { return null; }
    public InteractionResult useWithoutItem(BlockState State, Level World, BlockPos Position, Player Player, BlockHitResult Hit) { return InteractionResult.PASS; }
    public PushReaction getPistonPushReaction(BlockState State) { return properties.Push; }
    public float getExplosionResistance() { return properties.Resistance; }
    /**
     * Only replaces the block, unlike NeoForge, which first calls playerWillDestroy for the break
     * effects.
     */
    public boolean onDestroyedByPlayer(BlockState State, Level World, BlockPos Position, Player Player, boolean WillHarvest, FluidState Fluid) { return World.setBlock(Position, Fluid.createLegacyBlock(), World.isClientSide ? 11 : 3); }
    public boolean canEntityDestroy(BlockState State, BlockGetter World, BlockPos Position, Entity Entity) { return true; }
    /**
     * Sets air without calling wasExploded afterwards, as NeoForge does.
     */
    public void onBlockExploded(BlockState State, Level World, BlockPos Position, Explosion Explosion) { World.setBlock(Position, Blocks.AIR.defaultBlockState(), UPDATE_ALL); }

    /**
     * Drops on client levels too and rolls the table without tool or position context, unlike
     * Minecraft, which drops only on a server level.
     */
    public static void dropResources(BlockState State, Level World, BlockPos Position) {
        ResourceLocation Id = BuiltInRegistries.BLOCK.getKey(State.getBlock());
        LootTable Table = LootTable.LOADED.get(ResourceLocation.fromNamespaceAndPath(Id.getNamespace(), "blocks/" + Id.getPath()));
        if (Table != null)
            for (ItemStack Drop : Table.getRandomItems())
                Containers.dropItemStack(World, Position.getX() + 0.5, Position.getY() + 0.5, Position.getZ() + 0.5, Drop);
    }
}
