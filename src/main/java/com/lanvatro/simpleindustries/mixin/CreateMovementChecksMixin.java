/*
 * Hooks the static isMovementAllowed check in Create's BlockMovementChecksImpl, applied only when
 * that class is present, so IronMine blocks are movable by Create contraptions exactly when
 * CanMoveIndustries is on.
 */
package com.lanvatro.simpleindustries.mixin;

import com.lanvatro.simpleindustries.IndustryConfig;
import com.lanvatro.simpleindustries.block.IronMineBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.simibubi.create.impl.contraption.BlockMovementChecksImpl", remap = false)
public abstract class CreateMovementChecksMixin {
    @Inject(method = "isMovementAllowed", at = @At("HEAD"), cancellable = true, remap = false)
    private static void simpleindustries$CanMove(BlockState State,
                                                  Level World,
                                                  BlockPos Position,
                                                  CallbackInfoReturnable<Boolean> Callback) {
        // Returning early from the HEAD injection bypasses Create's own checks for IronMine blocks
        // only; every other state falls through to the original method.
        if (State.getBlock() instanceof IronMineBlock)
            Callback.setReturnValue(IndustryConfig.CanMoveIndustries());
    }
}
