// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
   private final Deque<Pose> poses = new ArrayDeque<>();
   public PoseStack() { poses.push(new Pose(new Matrix4f())); }
   public void m_85836_() { poses.push(new Pose(new Matrix4f(last().pose()))); }
   public void m_85849_() { poses.pop(); }
   public void m_85837_(double x, double y, double z) { last().pose().translate((float) x, (float) y, (float) z); }
   public void mulPose(Quaternionf rotation) { last().pose().rotate(rotation); }
   public void scale(float x, float y, float z) { last().pose().scale(x, y, z); }
   public Pose last() { return poses.peek(); }
   /**
    * Pose holds only the position matrix; Minecraft's Pose also carries a normal matrix.
    */
   public record Pose(Matrix4f pose) { }
}
