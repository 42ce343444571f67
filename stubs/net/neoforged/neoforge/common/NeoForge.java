// Stand-in for NeoForge's NeoForge.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.IModBusEvent;

public final class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(Type -> {
        if (IModBusEvent.class.isAssignableFrom(Type))
            throw new IllegalArgumentException(Type + " belongs on a mod bus");
    }).build();
}
