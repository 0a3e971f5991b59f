// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public final class CubeListBuilder {
   private final List<float[]> cubes = new ArrayList<>();
   public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }

   /** The stand-in draws no textures, so texture offsets are not kept. */
   public CubeListBuilder m_171514_(int u, int v) { return this; }

   public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
      cubes.add(new float[] { x, y, z, x + width, y + height, z + depth });
      return this;
   }

   List<float[]> cubes() { return cubes; }
}
