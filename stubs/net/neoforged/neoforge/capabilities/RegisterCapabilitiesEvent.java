// Stand-in for NeoForge's RegisterCapabilitiesEvent.
package net.neoforged.neoforge.capabilities;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    @SuppressWarnings("unchecked")
    public <T, C, BE extends BlockEntity> void registerBlockEntity(BlockCapability<T, C> Capability, BlockEntityType<BE> Type,
                                                                 ICapabilityProvider<? super BE, C, T> Provider) {
        for (Block Target : Type.getValidBlocks())
            Capability.Register(Target, (World, Position, State, Entity, Context) ->
                Entity != null && Entity.getType() == Type ? Provider.getCapability((BE) Entity, Context) : null);
    }
}
