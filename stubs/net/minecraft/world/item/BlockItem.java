// Stand-in for Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shrinks the held stack by one even for creative players, unlike Minecraft.
 */
public class BlockItem extends Item {
    private final Block Placed;

    public BlockItem(Block Placed, Item.Properties Settings) {
        super(Settings);
        this.Placed = Placed;
        BY_BLOCK.put(Placed, this);
    }

    public Block getBlock() { return Placed; }

    public InteractionResult place(BlockPlaceContext Context) {
        BlockState State = Placed.getStateForPlacement(Context);
        if (State == null || !Context.getLevel().setBlock(Context.getClickedPos(), State, 11))
            return InteractionResult.FAIL;
        Context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(Context.getLevel().isClientSide);
    }
}
