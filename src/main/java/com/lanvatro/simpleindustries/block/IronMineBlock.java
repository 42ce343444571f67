/*
 * One machine block class serves every industry type; the type given at construction picks the
 * codec and is returned by GetIndustryType. The block creates an IronMineBlockEntity, ticks it
 * only on the server, and opens its menu on an empty-hand click. The entity drives the Lit state.
 * Explosions never remove it. Pistons and non-player entities follow IndustryConfig, and players
 * need creative mode or an allowed, suitable pickaxe. When it is really replaced, the entity drops
 * its inventory.
 */
package com.lanvatro.simpleindustries.block;

import com.mojang.serialization.MapCodec;
import com.lanvatro.simpleindustries.IndustryConfig;
import com.lanvatro.simpleindustries.IndustryType;
import com.lanvatro.simpleindustries.ModBlockEntities;
import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class IronMineBlock extends Block implements EntityBlock {
    /**
     * Codec for the one-argument constructor, which always yields an iron mine.
     */
    public static final MapCodec<IronMineBlock> Codec = simpleCodec(IronMineBlock::new);
    public static final DirectionProperty Facing = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty Lit = BlockStateProperties.LIT;
    private final IndustryType Type;
    private final MapCodec<IronMineBlock> IndustryCodec;

    public IronMineBlock(BlockBehaviour.Properties Properties) {
        this(Properties, IndustryType.IRON);
    }

    public IronMineBlock(BlockBehaviour.Properties Properties, IndustryType Type) {
        super(Properties);
        this.Type = Type;
        // Iron reuses the shared codec. Other types get a codec whose factory captures Type, so a
        // block rebuilt from properties alone keeps its industry instead of falling back to iron.
        IndustryCodec = Type == IndustryType.IRON ? Codec : simpleCodec(BlockProperties -> new IronMineBlock(BlockProperties, Type));
        // Blocks start facing north and unlit; placement then sets the real facing.
        registerDefaultState(stateDefinition.any().setValue(Facing, Direction.NORTH).setValue(Lit, false));
    }

    @Override
    public MapCodec<IronMineBlock> codec() {
        return IndustryCodec;
    }

    public IndustryType GetIndustryType() {
        return Type;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> Builder) {
        Builder.add(Facing, Lit);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext Context) {
        // The front faces the placer: a player looking east places a mine facing west.
        return defaultBlockState().setValue(Facing, Context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockState rotate(BlockState State, Rotation Rotation) {
        return State.setValue(Facing, Rotation.rotate(State.getValue(Facing)));
    }

    @Override
    public BlockState mirror(BlockState State, Mirror Mirror) {
        // The mirror is applied as a rotation derived from the current facing, so only Facing
        // changes and Lit is kept.
        return State.rotate(Mirror.getRotation(State.getValue(Facing)));
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos Position, BlockState State) {
        return new IronMineBlockEntity(Position, State);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level World, BlockState State, BlockEntityType<T> Type) {
        // The client gets no ticker at all. The lambda re-checks the level and entity types before
        // calling ServerTick, so a mismatched entity is skipped rather than cast.
        return !World.isClientSide && Type == ModBlockEntities.IronMine.get()
                ? (TickLevel, TickPosition, TickState, Entity) -> {
                    if (TickLevel instanceof ServerLevel ServerWorld
                            && Entity instanceof IronMineBlockEntity Machine)
                        Machine.ServerTick(ServerWorld);
                }
                : null;
    }

    @Nullable
    @Override
    public MenuProvider getMenuProvider(BlockState State, Level World, BlockPos Position) {
        // The block entity is its own MenuProvider; a missing or foreign entity yields null and no
        // menu opens.
        return World.getBlockEntity(Position) instanceof IronMineBlockEntity Machine ? Machine : null;
    }

    @Override
    public InteractionResult useWithoutItem(BlockState State, Level World, BlockPos Position, Player Player, BlockHitResult Hit) {
        // The menu is opened only on the server and only for a ServerPlayer; the client just
        // reports the click.
        if (!World.isClientSide && Player instanceof ServerPlayer ServerUser) {
            MenuProvider Provider = State.getMenuProvider(World, Position);
            if (Provider != null)
                ServerUser.openMenu(Provider);
        }

        // Both sides report the interaction as handled, so the click is not passed on to other
        // behaviour.
        return InteractionResult.sidedSuccess(World.isClientSide);
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState State) {
        // PushReaction.BLOCK stops pistons from moving the mine at all.
        return IndustryConfig.CanMoveIndustries() ? PushReaction.NORMAL : PushReaction.BLOCK;
    }

    /**
     * Because && binds tighter than ||, creative players always pass. Other players need breaking
     * enabled in config, a pickaxe-tagged main-hand item, and that item being the correct tool for
     * this block.
     */
    public boolean CanPlayerBreak(Player Player) {
        return Player.isCreative()
                || IndustryConfig.CanBreakIndustries()
                && Player.getMainHandItem().is(ItemTags.PICKAXES)
                && Player.getMainHandItem().isCorrectToolForDrops(defaultBlockState());
    }

    @Override
    protected float getDestroyProgress(BlockState State, Player Player, BlockGetter World, BlockPos Position) {
        // Zero progress means mining never advances, however long a disallowed player holds the
        // button.
        return CanPlayerBreak(Player) ? super.getDestroyProgress(State, Player, World, Position) : 0.0F;
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState State, Level World, BlockPos Position, Player Player, boolean WillHarvest, FluidState Fluid) {
        // The same check repeats at the moment of destruction; returning false leaves the block in
        // place.
        return CanPlayerBreak(Player) && super.onDestroyedByPlayer(State, World, Position, Player, WillHarvest, Fluid);
    }

    @Override
    public boolean canEntityDestroy(BlockState State, BlockGetter World, BlockPos Position, Entity Entity) {
        // Non-player entities may destroy it only when config allows breaking, and even then only
        // if the default rule also allows it.
        return IndustryConfig.CanBreakIndustries() && super.canEntityDestroy(State, World, Position, Entity);
    }

    @Override
    public float getExplosionResistance() {
        // No finite explosion power exceeds this resistance.
        return Float.MAX_VALUE;
    }

    // Industries are never destroyed by explosions.
    @Override
    public void onBlockExploded(BlockState State, Level World, BlockPos Position, Explosion Explosion) {
    }

    @Override
    public void onRemove(BlockState State, Level World, BlockPos Position, BlockState NewState, boolean Moving) {
        // Contents drop only when the block becomes a different block, and only on the server. The
        // Lit toggles written by ServerTick keep the same block, so they leave the inventory
        // alone. This step must run before super.onRemove, which removes the block entity.
        if (!State.is(NewState.getBlock()) && !World.isClientSide && World.getBlockEntity(Position) instanceof IronMineBlockEntity Machine)
            Machine.DropContents();

        super.onRemove(State, World, Position, NewState, Moving);
    }
}
