// Stand-in for Forge's event bus: @SubscribeEvent methods dispatched by event type, canceled events stop the chain.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Object owner, Method method, Class<?> type, Type generic) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		boolean isClass = target instanceof Class<?>;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			// Skips a @SubscribeEvent method without exactly one parameter, where Forge throws
			// IllegalArgumentException.
			if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1)
				continue;
			m.setAccessible(true);
			Type p = m.getGenericParameterTypes()[0];
			Type generic = p instanceof ParameterizedType pt ? pt.getActualTypeArguments()[0] : null;
			listeners.add(new Listener(isClass ? null : target, m, m.getParameterTypes()[0], generic));
		}
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : List.copyOf(listeners)) {
			if (!l.type.isInstance(event))
				continue;
			if (event instanceof GenericEvent<?> ge && l.generic instanceof Class<?> g && g != ge.getGenericType())
				continue;
			// Stops dispatch once canceled; Forge still calls receiveCanceled listeners and sorts
			// by priority, not registration order.
			if (event.isCanceled())
				break;
			try {
				l.method.invoke(l.owner, event);
			} catch (ReflectiveOperationException e) {
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				if (cause instanceof RuntimeException re)
					throw re;
				if (cause instanceof Error er)
					throw er;
				throw new RuntimeException(cause);
			}
		}
		return event.isCanceled();
	}
}
