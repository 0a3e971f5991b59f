// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.stream.*;
import com.mojang.blaze3d.vertex.*;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
   public float f_104200_, f_104201_, f_104202_;
   public float f_104203_, yRot, f_104205_;
   public float f_233553_ = 1, f_233554_ = 1, zScale = 1;
   public boolean f_104207_ = true;
   /** Each box is minX, minY, minZ, maxX, maxY, maxZ. */
   private final List<float[]> cubes;
   private final Map<String, ModelPart> children;
   private final PartPose initialPose;

   public ModelPart(List<float[]> cubes, Map<String, ModelPart> children, PartPose initialPose) {
      this.cubes = cubes;
      this.children = children;
      this.initialPose = initialPose;
      m_233569_();
   }

   /**
    * Zeroes the rotations and leaves the scale as it is, unlike Minecraft, which restores the
    * initial pose's rotations and resets the scale to 1.
    */
   public void m_233569_() {
      f_104200_ = initialPose.x();
      f_104201_ = initialPose.y();
      f_104202_ = initialPose.z();
      f_104203_ = yRot = f_104205_ = 0;
   }

   public ModelPart m_171324_(String name) {
      ModelPart child = children.get(name);
      if (child == null) throw new NoSuchElementException("Can't find part " + name);
      return child;
   }

   public Stream<ModelPart> m_171331_() {
      return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
   }

   public void m_104306_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float red, float green,
      float blue, float alpha) {
      if (!f_104207_) return;
      pose.m_85836_();
      pose.m_85837_(f_104200_ / 16.0, f_104201_ / 16.0, f_104202_ / 16.0);
      pose.mulPose(new Quaternionf().rotationZYX(f_104205_, yRot, f_104203_));
      pose.scale(f_233553_, f_233554_, zScale);
      // Emits only the eight corner positions of each box; Minecraft draws textured faces with
      // normals, light and colour.
      for (float[] cube : cubes)
         for (int corner = 0; corner < 8; corner++) {
            Vector3f at = pose.last().pose().transformPosition(new Vector3f(cube[(corner & 1) * 3],
               cube[1 + (corner >> 1 & 1) * 3], cube[2 + (corner >> 2 & 1) * 3]).div(16));
            buffer.vertex(at.x, at.y, at.z);
         }
      for (ModelPart child : children.values())
         child.m_104306_(pose, buffer, light, overlay, red, green, blue, alpha);
      pose.m_85849_();
   }
}
