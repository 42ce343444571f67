/*
 * Gives vanilla's PistonMovingBlockEntity a slot for an IronMine payload and keeps it across save
 * and load under the SimpleIndustriesPayload key. Whenever the moving block becomes a real block
 * again (the wrapped setBlock in tick, the one in finalTick, and the end of finalTick),
 * IndustryMovement.Finish is called to restore or drop the payload. Finish clears the slot once it
 * has used the payload, so a later call on the same entity finds nothing to do.
 */
package com.lanvatro.simpleindustries.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.lanvatro.simpleindustries.movement.IndustryMovement;
import com.lanvatro.simpleindustries.movement.IndustryPayload;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PistonMovingBlockEntity.class)
public abstract class PistonMovingBlockEntityMixin implements IndustryPayload {
    /**
     * Null while this entity carries no machine; filled by PistonBaseBlockMixin and cleared by
     * IndustryMovement.Finish.
     */
    @Unique private CompoundTag simpleindustries$Payload;

    @Override
    public void simpleindustries$SetPayload(@Nullable CompoundTag Payload) {
        simpleindustries$Payload = Payload;
    }

    @Override
    @Nullable
    public CompoundTag simpleindustries$GetPayload() {
        return simpleindustries$Payload;
    }

    @Inject(method = "saveAdditional", at = @At("RETURN"))
    private void simpleindustries$Save(CompoundTag Tag,
                                        HolderLookup.Provider Registries,
                                        CallbackInfo Callback) {
        // A copy is written so the saved tag and the live field do not share one object.
        if (simpleindustries$Payload != null)
            Tag.put("SimpleIndustriesPayload", simpleindustries$Payload.copy());
    }

    @Inject(method = "loadAdditional", at = @At("RETURN"))
    private void simpleindustries$Load(CompoundTag Tag,
                                        HolderLookup.Provider Registries,
                                        CallbackInfo Callback) {
        // A missing or non-compound entry yields null, so a moving block saved without a machine
        // reloads as carrying none.
        simpleindustries$Payload = Tag.contains("SimpleIndustriesPayload", Tag.TAG_COMPOUND)
                ? Tag.getCompound("SimpleIndustriesPayload").copy()
                : null;
    }

    @WrapOperation(method = "finalTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z"))
    private boolean simpleindustries$FinishEarly(Level World,
                                                  BlockPos Position,
                                                  BlockState State,
                                                  int Flags,
                                                  Operation<Boolean> Original) {
        // The original setBlock must run first so the landed block and its entity exist before
        // Finish looks for an IronMineBlockEntity at the position.
        boolean Changed = Original.call(World, Position, State, Flags);
        IndustryMovement.Finish((PistonMovingBlockEntity) (Object) this);
        return Changed;
    }

    @WrapOperation(method = "tick", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;setBlock(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/block/state/BlockState;I)Z"))
    private static boolean simpleindustries$FinishNormally(Level World,
                                                            BlockPos Position,
                                                            BlockState State,
                                                            int Flags,
                                                            Operation<Boolean> Original,
                                                            Level TickWorld,
                                                            BlockPos TickPosition,
                                                            BlockState TickState,
                                                            PistonMovingBlockEntity Moving) {
        // tick is static, so the moving entity is taken from the captured target-method arguments
        // that follow the wrapped call's own ones.
        boolean Changed = Original.call(World, Position, State, Flags);
        IndustryMovement.Finish(Moving);
        return Changed;
    }

    @Inject(method = "finalTick", at = @At("RETURN"))
    private void simpleindustries$HandleInterruptedMove(CallbackInfo Callback) {
        // Also covers paths where finalTick returns without reaching the wrapped setBlock, so a
        // carried payload is still restored or dropped.
        IndustryMovement.Finish((PistonMovingBlockEntity) (Object) this);
    }
}
