// Stand-in for FML's part in starting a client: constructs the mod, registers its subscribers
// and fires the registry, attribute and renderer events.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.core.Registry;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModLoader loaded;
    /** The layers the mod registered, that renderers bake their models from. */
    public final EntityModelSet models;

    /** Loads the mod once; later calls give the same result. */
    public static synchronized ModLoader load(Class<?> modClass) {
        if (loaded == null)
            try {
                loaded = new ModLoader(modClass);
            } catch (Exception e) {
                throw new IllegalStateException("Loading " + modClass.getName() + " failed", e);
            }
        return loaded;
    }

    private ModLoader(Class<?> modClass) throws Exception {
        String id = modClass.getAnnotation(Mod.class).value();
        IEventBus bus = new EventBus();
        new FMLJavaModLoadingContext(bus);
        modClass.getConstructor().newInstance();
        for (Class<?> type : classesBeside(modClass)) {
            var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(id) && List.of(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(type);
        }
        Language.load(id);
        for (Registry<?> registry : Registry.all()) bus.post(new RegisterEvent(registry));
        bus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
        bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        models = new EntityModelSet(layers);
        bus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** Every class in the mod class's package and below, as FML scans the mod file. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        if (!Files.isDirectory(root)) root = FileSystems.newFileSystem(root).getPath("/");
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
            }
        }
        return classes;
    }
}
