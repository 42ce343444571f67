/*
 * Lets vanilla pistons push IronMine blocks while carrying their block entity data. When
 * CanMoveIndustries is on, isPushable is told an IronMine has no block entity, so the piston
 * accepts it. In moveBlocks, once the structure resolves, each IronMine entity among the pushed
 * blocks is detached into an NBT payload keyed by its old position. The map is shared through a
 * @Share local with the later setBlockEntity wrapper, which hands each payload to the
 * PistonMovingBlockEntity created for that block.
 */
package com.lanvatro.simpleindustries.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.lanvatro.simpleindustries.IndustryConfig;
import com.lanvatro.simpleindustries.block.IronMineBlock;
import com.lanvatro.simpleindustries.block.entity.IronMineBlockEntity;
import com.lanvatro.simpleindustries.movement.IndustryMovement;
import com.lanvatro.simpleindustries.movement.IndustryPayload;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.piston.PistonBaseBlock;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.piston.PistonStructureResolver;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(PistonBaseBlock.class)
public abstract class PistonBaseBlockMixin {
    @WrapOperation(method = "isPushable", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;hasBlockEntity()Z"))
    private static boolean simpleindustries$CheckBlockEntity(BlockState State,
                                                              Operation<Boolean> Original) {
        // Vanilla refuses to push blocks that have block entities, so reporting false here is what
        // makes an IronMine pushable; with the flag off the original check runs.
        if (State.getBlock() instanceof IronMineBlock && IndustryConfig.CanMoveIndustries())
            return false;
        return Original.call(State);
    }

    @WrapOperation(method = "moveBlocks", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/piston/PistonStructureResolver;resolve()Z"))
    private boolean simpleindustries$CaptureIndustries(PistonStructureResolver Resolver,
                                                        Operation<Boolean> Original,
                                                        @Local(argsOnly = true) Level World,
                                                        @Share("simpleindustries$Payloads") LocalRef<Map<BlockPos, CompoundTag>> Payloads) {
        boolean Resolved = Original.call(Resolver);
        // A fresh map is stored even when resolving fails or on the client, so the setBlockEntity
        // wrapper never sees null or entries left from another call.
        Map<BlockPos, CompoundTag> Captured = new HashMap<>();
        Payloads.set(Captured);

        // Machines are detached only on the server and only when the push will really happen; a
        // failed resolve leaves them in place.
        if (Resolved && !World.isClientSide) {
            for (BlockPos Position : Resolver.getToPush()) {
                if (World.getBlockEntity(Position) instanceof IronMineBlockEntity Machine)
                    Captured.put(Position.immutable(), IndustryMovement.Detach(World, Machine));
            }
        }

        return Resolved;
    }

    @WrapOperation(method = "moveBlocks", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;setBlockEntity(Lnet/minecraft/world/level/block/entity/BlockEntity;)V"))
    private void simpleindustries$AttachPayload(Level World,
                                                 BlockEntity Entity,
                                                 Operation<Void> Original,
                                                 @Share("simpleindustries$Payloads") LocalRef<Map<BlockPos, CompoundTag>> Payloads) {
        // The piston head's own moving entity carries no machine, so only moved-block entities
        // that implement IndustryPayload are considered.
        if (Entity instanceof PistonMovingBlockEntity Moving
                && !Moving.isSourcePiston()
                && Entity instanceof IndustryPayload Carrier
                && Payloads.get() != null) {
            // The moving entity sits at the destination, so one step against the movement
            // direction gives the key the machine was stored under; a block pushed east from
            // (5,64,0) gets its entity at (6,64,0), and one step west returns (5,64,0).
            BlockPos Source = Entity.getBlockPos().relative(Moving.getMovementDirection().getOpposite());
            // remove rather than get ensures each payload is attached at most once.
            CompoundTag Payload = Payloads.get().remove(Source);

            if (Payload != null)
                Carrier.simpleindustries$SetPayload(Payload);
        }

        // The original setBlockEntity always runs, with or without a payload.
        Original.call(World, Entity);
    }
}
