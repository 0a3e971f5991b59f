// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public final class DeferredRegister<T> {
   private final ResourceKey<? extends Registry<T>> key;
   private final Registry<T> registry;
   private final String modid;
   private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

   private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) {
      this.key = key;
      this.registry = Registry.of(key);
      this.modid = modid;
   }

   public static <B> DeferredRegister<B> create(Registry<B> registry, String modid) {
      return new DeferredRegister<>(registry.getRegistryKey(), modid);
   }

   public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
      return new DeferredRegister<>(key, modid);
   }

   /**
    * A repeated name is not checked here, and entries may still be added after RegisterEvent;
    * Forge's DeferredRegister throws in both cases.
    */
   public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
      RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name));
      entries.put(entry, supplier);
      return entry;
   }

   public void register(IEventBus bus) { bus.addListener(this::addEntries); }

   private void addEntries(RegisterEvent event) {
      if (!event.getRegistryKey().equals(key)) return;
      entries.forEach((entry, supplier) -> {
         event.register(key, entry.getId(), supplier::get);
         entry.bind(registry.getValue(entry.getId()));
      });
   }
}
