// Stand-in for Minecraft's VertexConsumer.
package com.mojang.blaze3d.vertex;

@FunctionalInterface
public interface VertexConsumer {
   void vertex(double x, double y, double z);
}
