// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterEvent extends Event {
   private final Registry<?> registry;
   public RegisterEvent(Registry<?> registry) { this.registry = registry; }
   public ResourceKey<?> getRegistryKey() { return registry.getRegistryKey(); }

   @SuppressWarnings("unchecked")
   public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<T> supplier) {
      if (key.equals(registry.getRegistryKey())) ((Registry<T>) registry).register(id, supplier.get());
   }
}
