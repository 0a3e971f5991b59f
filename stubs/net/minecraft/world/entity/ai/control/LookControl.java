// Stand-in for Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class LookControl {
   private Vec3 wanted;

   /**
    * The turn limits are ignored here.
    */
   public void m_24960_(Entity entity, float deltaYaw, float deltaPitch) {
      wanted = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ());
   }

   public Vec3 getWanted() { return wanted; }
}
