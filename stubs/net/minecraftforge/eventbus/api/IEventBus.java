// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.*;

public interface IEventBus {
   <T extends Event> void addListener(Consumer<T> listener);

   /** A Class adds its static @SubscribeEvent methods; any other object its instance ones. */
   void register(Object target);
   void post(Event event);
}
