// Stand-in for Forge's event bus: hands each posted event to every listener whose type accepts it.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** eventType null: the type of a bare Consumer is unknown, so the event is offered and a cast failure skips it. */
    private record Listener(Class<?> eventType, Consumer<Event> consumer) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Registers the object's public @SubscribeEvent methods that take one event. */
    @Override
    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1) continue;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, target, event)));
        }
    }

    private static void invoke(Method method, Object instance, Event event) {
        try {
            method.invoke(instance, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error err) throw err;
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(null, (Consumer<Event>) consumer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(eventType, (Consumer<Event>) consumer));
    }

    @Override
    public void post(Event event) {
        for (Listener listener : listeners) {
            if (listener.eventType() != null) {
                if (listener.eventType().isInstance(event)) listener.consumer().accept(event);
                continue;
            }
            try {
                listener.consumer().accept(event);
            } catch (ClassCastException e) {
                // Thrown right here, by the listener's own cast, when the event is not its type.
                StackTraceElement[] trace = e.getStackTrace();
                if (trace.length == 0 || !trace[0].getClassName().equals(EventBus.class.getName())) throw e;
            }
        }
    }

    /** The host drops every listener when a new server starts in the same process. */
    public void clear() {
        listeners.clear();
    }
}
