// Stand-in for Minecraft's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class UseOnContext {
   private final Player player;
   private final InteractionHand hand;
   private final BlockPos pos;

   /**
    * Takes a bare position here, not the game's BlockHitResult.
    */
   public UseOnContext(Player player, InteractionHand hand, BlockPos pos) {
      this.player = player;
      this.hand = hand;
      this.pos = pos;
   }

   public Player m_43723_() { return player; }
   public Level m_43725_() { return player.m_9236_(); }
   public BlockPos m_8083_() { return pos; }
   public ItemStack m_43722_() { return player.m_21120_(hand); }
}
