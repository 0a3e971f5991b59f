// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import java.util.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.*;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
   EntityRenderer<T> create(Context context);

   class Context {
      private final Map<ModelLayerLocation, LayerDefinition> layers;
      /**
       * Takes only the layer map, while Minecraft's Context also carries renderers, font and
       * resources.
       */
      public Context(Map<ModelLayerLocation, LayerDefinition> layers) { this.layers = layers; }

      public ModelPart m_174023_(ModelLayerLocation layer) {
         if (!layers.containsKey(layer)) throw new IllegalArgumentException("No model for layer " + layer);
         return layers.get(layer).bakeRoot();
      }
   }
}
