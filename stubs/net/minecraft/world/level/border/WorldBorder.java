// Stand-in for Minecraft's WorldBorder.
package net.minecraft.world.level.border;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public class WorldBorder {
   /** Centred on 0, 0. */
   private double size = 5.9999968E7;

   public void setSize(double size) { this.size = size; }

   public boolean m_61937_(BlockPos pos) {
      return m_61935_(new AABB(pos.getX(), 0, pos.getZ(), pos.getX() + 1, 1, pos.getZ() + 1));
   }

   public boolean m_61935_(AABB box) {
      return box.maxX > -size / 2 && box.minX < size / 2 && box.maxZ > -size / 2 && box.minZ < size / 2;
   }
}
