// Stand-in for Minecraft's PistonBaseBlock (the piston mixin's target).
package net.minecraft.world.level.block.piston;

import net.minecraft.world.level.block.Block;

public class PistonBaseBlock extends Block {
    public PistonBaseBlock(Properties Properties) { super(Properties); }
}
