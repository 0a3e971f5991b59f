/*
 * An item that, when used on a chest, hands the work to ChestConversion.awaken on the server and
 * shows three tooltip lines.
 */
package dev.jalveza;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.Nullable;

public final class ChestHeartItem extends Item {
   public ChestHeartItem(Properties properties) {
      super(properties);
   }

   public InteractionResult m_6225_(UseOnContext context) {
      Player player = context.m_43723_();
      if (player == null) {
         return InteractionResult.PASS;
      } else if (context.m_43725_().f_46443_) {
         return context.m_43725_().m_8055_(context.m_8083_()).m_60713_(Blocks.f_50087_) ? InteractionResult.SUCCESS : InteractionResult.PASS;
      } else {
         // The cast relies on the client case having returned above.
         return ChestConversion.awaken((ServerLevel)context.m_43725_(), context.m_8083_(), player, context.m_43722_());
      }
   }

   public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
      // Each tooltip line is a translation key with its own color: gold, gray and dark gray.
      tooltip.add(Component.m_237115_("tooltip.jalveza.heart.awaken").m_130940_(ChatFormatting.GOLD));
      tooltip.add(Component.m_237115_("tooltip.jalveza.heart.restore").m_130940_(ChatFormatting.GRAY));
      tooltip.add(Component.m_237115_("tooltip.jalveza.heart.safe").m_130940_(ChatFormatting.DARK_GRAY));
   }
}
