// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
   public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
   private final int maxStackSize;
   /**
    * Only the stack size is kept from Properties.
    */
   public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
   public Item m_5456_() { return this; }
   public int getMaxStackSize() { return maxStackSize; }

   public String getDescriptionId() {
      ResourceLocation id = Registry.of(Registries.ITEM).getKey(this);
      return "item." + id.namespace() + "." + id.path();
   }

   public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
   public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) { }

   public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
      return InteractionResult.PASS;
   }

   public static class Properties {
      private int maxStackSize = 64;

      public Properties m_41487_(int maxStackSize) {
         this.maxStackSize = maxStackSize;
         return this;
      }
   }
}
