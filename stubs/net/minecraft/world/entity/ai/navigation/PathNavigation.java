// Stand-in for Minecraft's PathNavigation: records the target (no path-finding).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;

public class PathNavigation {
   private BlockPos target;

   /**
    * Always true; Minecraft gives false without a path.
    */
   public boolean m_5624_(Entity entity, double speed) {
      target = entity.m_20183_();
      return true;
   }

   public void m_26573_() { target = null; }
   public boolean isDone() { return target == null; }
   public BlockPos getTargetPos() { return target; }
}
