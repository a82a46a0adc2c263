// Stand-in for Forge 47, not Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Calls each listener that takes the event, until one cancels it; tells whether it was cancelled. */
    boolean post(Event event);
}
