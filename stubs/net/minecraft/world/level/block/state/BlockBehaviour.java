// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
    public final Properties properties;
    protected BlockBehaviour(Properties Properties) { this.properties = Properties; }

    protected float getDestroyProgress(BlockState State, Player Player, BlockGetter World, BlockPos Position) {
        float Hardness = State.getDestroySpeed(World, Position);
        if (Hardness == -1.0F)
            return 0.0F;
        int Divisor = Player.hasCorrectToolForDrops(State) ? 30 : 100;
        return Player.getDestroySpeed(State) / Hardness / Divisor;
    }

    protected void onRemove(BlockState State, Level World, BlockPos Position, BlockState NewState, boolean Moving) {
        if (State.hasBlockEntity() && !State.is(NewState.getBlock()))
            World.removeBlockEntity(Position);
    }

    public static class Properties {
        public float Hardness, Resistance;
        public boolean RequiresTool, IsAir, Solid = true;
        public PushReaction Push = PushReaction.NORMAL;
        public static Properties of() { return new Properties(); }
        // For the game's renderer and sound engine.
        public Properties mapColor(MapColor Color) { return this; }
        public Properties strength(float Strength) { return strength(Strength, Strength); }
        public Properties strength(float Hardness, float Resistance) {
            this.Hardness = Hardness;
            this.Resistance = Resistance;
            return this;
        }
        /**
         * The sound type is discarded here, whereas Minecraft stores it in the properties.
         */
        public Properties sound(SoundType Sound) { return this; }
        public Properties requiresCorrectToolForDrops() {
            RequiresTool = true;
            return this;
        }
        /**
         * The emission function is dropped in this stub, whereas Minecraft stores it so each state
         * can report its light level.
         */
        public Properties lightLevel(ToIntFunction<BlockState> Emission) { return this; }
        public Properties noOcclusion() {
            Solid = false;
            return this;
        }
        public Properties air() {
            IsAir = true;
            Solid = false;
            return this;
        }
        public Properties pushReaction(PushReaction Push) {
            this.Push = Push;
            return this;
        }
    }
}
