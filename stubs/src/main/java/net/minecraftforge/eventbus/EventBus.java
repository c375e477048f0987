// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the event bus, with Forge's rules for reaching handlers.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** type null: a lambda whose event type is only known when it refuses an event. */
    private record Listener(Class<?> type, Type generic, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method method : owner.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            method.setAccessible(true);
            Type parameter = method.getGenericParameterTypes()[0];
            Type generic = parameter instanceof ParameterizedType p && p.getActualTypeArguments()[0] instanceof Class<?> c ? c : null;
            Object instance = isClass ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> invoke(method, instance, event)));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(null, null, (Consumer<Event>) consumer));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(Class<T> type, Consumer<T> consumer) {
        listeners.add(new Listener(type, null, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in the order added, with no priorities; once the event is cancelled no
        // later listener runs, whereas Forge still calls listeners that receive cancelled events.
        for (Listener listener : listeners) {
            if (event.isCanceled()) {
                break;
            }
            if (listener.type != null && !listener.type.isInstance(event)) {
                continue;
            }
            if (listener.generic != null && !(event instanceof GenericEvent<?> g && g.getGenericType() == listener.generic)) {
                continue;
            }
            try {
                listener.handler.accept(event);
            } catch (ClassCastException e) {
                // Forge works out a lambda's event type when it is added; here an untyped lambda
                // is called with every event, and a cast failing on entry is taken to mean it does
                // not listen.
                if (listener.type != null || !refusedAtEntry(e)) {
                    throw e;
                }
            }
        }
        return event.isCanceled();
    }

    /** True when the cast failed in the lambda itself, called from here: the lambda takes another event type. */
    private static boolean refusedAtEntry(ClassCastException e) {
        StackTraceElement[] trace = e.getStackTrace();
        int i = 0;
        while (i < trace.length && trace[i].getClassName().contains("$$Lambda")) {
            i++;
        }
        return i < trace.length && trace[i].getClassName().equals(EventBus.class.getName());
    }

    private static void invoke(Method method, Object instance, Event event) {
        try {
            method.invoke(instance, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) {
                throw r;
            }
            throw new IllegalStateException(e.getCause());
        }
    }
}
