// Stand-in for Minecraft's EntityDimensions.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public record EntityDimensions(float width, float height) {
   /**
    * Unlike Minecraft, no fixed flag is kept.
    */
   public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); }

   public AABB m_20393_(Vec3 pos) {
      double half = width / 2.0;
      return new AABB(pos.f_82479_ - half, pos.f_82480_, pos.f_82481_ - half, pos.f_82479_ + half,
         pos.f_82480_ + height, pos.f_82481_ + half);
   }
}
