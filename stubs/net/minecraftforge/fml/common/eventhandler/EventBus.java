// Plain stand-in for Forge's net.minecraftforge.fml.common.eventhandler.EventBus (not the real class).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.fml.common.Loader;

/**
 * When a handler throws, Forge first passes the failure to the bus's exception handler and then
 * rethrows it; this stub has no such handler, so it only unwraps the cause and rethrows it.
 */
public class EventBus {
	private static final class Listener {
		final Object target;
		final Object instance;
		final Method method;
		final Class<?> eventType;
		final Type filter;
		final SubscribeEvent info;
		final String owner;

		Listener(Object target, Object instance, Method method, Class<?> eventType, Type filter, SubscribeEvent info, String owner) {
			this.target = target;
			this.instance = instance;
			this.method = method;
			this.eventType = eventType;
			this.filter = filter;
			this.info = info;
			this.owner = owner;
		}
	}

	// Kept sorted by priority, registration order within a priority.
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	private final Set<Object> targets = Collections.newSetFromMap(new IdentityHashMap<>());

	// A Class registers its static @SubscribeEvent methods, an object its instance methods.
	// The handlers run with the registering mod active (Loader.instance().activeModId()).
	public synchronized void register(Object target) {
		if (!targets.add(target))
			return;
		boolean statics = target instanceof Class;
		Class<?> cls = statics ? (Class<?>) target : target.getClass();
		String owner = Loader.instance().activeModId();
		for (Method m : cls.getMethods()) {
			SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
			if (info == null || Modifier.isStatic(m.getModifiers()) != statics)
				continue;
			Class<?>[] params = m.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + params.length
						+ " arguments. Event handler methods must require a single argument of an Event subtype.");
			Type filter = null;
			if (GenericEvent.class.isAssignableFrom(params[0])) {
				Type t = m.getGenericParameterTypes()[0];
				if (t instanceof ParameterizedType) {
					filter = ((ParameterizedType) t).getActualTypeArguments()[0];
					if (filter instanceof ParameterizedType)
						filter = ((ParameterizedType) filter).getRawType();
				}
			}
			m.setAccessible(true);
			Listener l = new Listener(target, statics ? null : target, m, params[0], filter, info, owner);
			int i = 0;
			while (i < listeners.size() && listeners.get(i).info.priority().ordinal() <= info.priority().ordinal())
				i++;
			listeners.add(i, l);
		}
	}

	// Returns true when the event was cancelled.
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (!l.eventType.isInstance(event))
				continue;
			if (l.filter != null && !l.filter.equals(((GenericEvent<?>) event).getGenericType()))
				continue;
			if (event.isCanceled() && !l.info.receiveCanceled())
				continue;
			String previous = Loader.instance().setActiveModId(l.owner);
			try {
				l.method.invoke(l.instance, event);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if (cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			} finally {
				Loader.instance().setActiveModId(previous);
			}
		}
		return event.isCancelable() && event.isCanceled();
	}
}
