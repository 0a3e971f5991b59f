// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import org.joml.Matrix4f;

public abstract class EntityRenderer<T extends Entity> {
   protected EntityRenderer(EntityRendererProvider.Context context) { }

   public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
      if (m_6512_(entity)) m_7649_(entity, entity.m_5446_(), pose, buffers, light);
   }

   public abstract ResourceLocation m_5478_(T entity);

   protected boolean m_6512_(T entity) { return entity.m_8077_(); }

   /**
    * Draws the label at any distance, while Minecraft skips name tags beyond 64 blocks.
    */
   protected void m_7649_(T entity, Component name, PoseStack pose, MultiBufferSource buffers, int light) {
      pose.m_85836_();
      pose.m_85837_(0, entity.getBbHeight() + 0.5, 0);
      buffers.drawLabel(name, new Matrix4f(pose.last().pose()));
      pose.m_85849_();
   }
}
