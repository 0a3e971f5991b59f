// Stand-in for Minecraft's NameTagItem.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public class NameTagItem extends Item {
   public NameTagItem(Properties properties) { super(properties); }

   public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
      if (!stack.hasCustomHoverName() || target instanceof Player) return InteractionResult.PASS;
      if (!player.m_9236_().f_46443_ && target.m_6084_()) {
         target.m_6593_(stack.getHoverName());
         if (target instanceof Mob mob) mob.m_21530_();
         stack.m_41774_(1);
      }
      return player.m_9236_().f_46443_ ? InteractionResult.SUCCESS : InteractionResult.CONSUME;
   }
}
