// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory {
   public final Player player;
   public int selected;
   ItemStack offhand = ItemStack.f_41583_;
   /**
    * Armor slots are missing here; the offhand is a separate field.
    */
   private final SimpleContainer items = new SimpleContainer(36);
   public Inventory(Player player) { this.player = player; }
   public ItemStack getSelected() { return items.m_8020_(selected); }
   void setSelected(ItemStack stack) { items.m_6836_(selected, stack); }

   public void m_150079_(ItemStack stack) {
      ItemStack rest = items.m_19173_(stack);
      if (!rest.m_41619_()) player.m_19983_(rest);
   }
}
