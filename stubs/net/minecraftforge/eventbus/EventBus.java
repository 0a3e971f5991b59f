// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public final class EventBus implements IEventBus {
   private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new CopyOnWriteArrayList<>();

   @SuppressWarnings("unchecked")
   public <T extends Event> void addListener(Consumer<T> listener) {
      Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
      if (type == TypeResolver.Unknown.class)
         throw new IllegalArgumentException("Cannot tell the event type of " + listener);
      listeners.add(Map.entry(type, event -> listener.accept((T) event)));
   }

   public void register(Object target) {
      boolean statics = target instanceof Class;
      Class<?> type = statics ? (Class<?>) target : target.getClass();
      for (Method method : type.getMethods())
         if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
            listeners.add(Map.entry(method.getParameterTypes()[0], event -> call(method, statics ? null : target, event)));
   }

   private static void call(Method method, Object target, Event event) {
      try {
         method.invoke(target, event);
      } catch (InvocationTargetException e) {
         throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * Calls listeners in the order they were added, with no priorities or cancellation, and returns
    * nothing; Forge's bus orders by priority and reports whether the event was cancelled.
    */
   public void post(Event event) {
      for (var listener : listeners)
         if (listener.getKey().isInstance(event)) listener.getValue().accept(event);
   }
}
