// Stand-in for Minecraft's MobRenderer, with LivingEntityRenderer's part.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
   protected final M model;

   public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
      super(context);
      this.model = model;
   }

   /** The stand-in keeps no walk animation or head turn, so the model gets a standing pose. */
   public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
      pose.m_85836_();
      pose.scale(-1, -1, 1);
      pose.m_85837_(0, -1.501, 0);
      model.m_6973_(entity, 0, 0, entity.f_19797_ + partialTicks, 0, 0);
      model.m_7695_(pose, buffers.getBuffer(RenderType.entityCutoutNoCull(m_5478_(entity))), light, 0, 1, 1, 1, 1);
      pose.m_85849_();
      super.m_7392_(entity, yaw, partialTicks, pose, buffers, light);
   }
}
