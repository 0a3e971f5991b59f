// Stand-in for FML's part in starting a client: constructs the mod, registers its subscribers
// and fires the registry, attribute and renderer events.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.locale.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public final class ModLoader {
   private static ModLoader loaded;
   public final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
   public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();

   public static synchronized ModLoader load(Class<?> modClass) {
      try {
         return loaded != null ? loaded : (loaded = new ModLoader(modClass));
      } catch (Exception e) {
         throw new IllegalStateException("Loading " + modClass.getName() + " failed", e);
      }
   }

   private ModLoader(Class<?> modClass) throws Exception {
      String id = modClass.getAnnotation(Mod.class).value();
      EventBus bus = new EventBus();
      new FMLJavaModLoadingContext(bus);
      modClass.getConstructor().newInstance();
      // FML scans the mod's classes for subscribers; these are the mod class's package and below.
      Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
      List<Path> files;
      try (var walk = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
         files = walk.toList();
      }
      for (Path file : files) {
         String name = root.relativize(file).toString().replace('/', '.');
         if (!name.endsWith(".class")) continue;
         Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader());
         Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
         if (subscriber != null && subscriber.modid().equals(id) && List.of(subscriber.value()).contains(Dist.CLIENT))
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
      }
      Language.load(id);
      // Only these four kinds of event are posted here; FML also posts setup events such as
      // FMLCommonSetupEvent and FMLClientSetupEvent.
      for (Registry<?> registry : Registry.all()) bus.post(new RegisterEvent(registry));
      bus.post(new EntityAttributeCreationEvent(LivingEntity.DEFAULT_ATTRIBUTES));
      bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
      bus.post(new EntityRenderersEvent.RegisterRenderers(renderers));
   }
}
