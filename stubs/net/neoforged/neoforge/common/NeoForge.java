// Stand-in for NeoForge 21.1's NeoForge.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public final class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(Type -> {
        if (IModBusEvent.class.isAssignableFrom(Type))
            throw new IllegalArgumentException(Type + " belongs on a mod bus");
    }).build();
}
