// Stand-in for Minecraft's Registry (a class here, not an interface).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public final class Registry<T> {
   private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
   private final ResourceKey<? extends Registry<T>> key;
   private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
   private Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

   @SuppressWarnings("unchecked")
   public static synchronized <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
      return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>(key));
   }

   public static synchronized List<Registry<?>> all() { return new ArrayList<>(ALL.values()); }
   public ResourceKey<? extends Registry<T>> getRegistryKey() { return key; }

   /**
    * Accepts entries at any time, while Minecraft freezes its registries after loading and then
    * refuses new ones.
    */
   public void register(ResourceLocation id, T value) {
      if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
   }

   public T getValue(ResourceLocation id) { return entries.get(id); }

   public ResourceLocation getKey(T value) {
      for (var entry : entries.entrySet())
         if (entry.getValue() == value) return entry.getKey();
      return null;
   }
}
