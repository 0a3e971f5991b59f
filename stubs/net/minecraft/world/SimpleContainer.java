// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
   private final NonNullList<ItemStack> items;
   public SimpleContainer(int size) { items = NonNullList.m_122780_(size, ItemStack.f_41583_); }

   public ItemStack m_19173_(ItemStack stack) {
      ItemStack rest = stack.m_41777_();
      int limit = Math.min(getMaxStackSize(), rest.getMaxStackSize());
      for (ItemStack held : items)
         if (!rest.m_41619_() && ItemStack.isSameItemSameTags(held, rest)) {
            int moved = Math.min(rest.m_41613_(), limit - held.m_41613_());
            if (moved > 0) {
               held.setCount(held.m_41613_() + moved);
               rest.m_41774_(moved);
            }
         }
      for (int slot = 0; slot < items.size() && !rest.m_41619_(); slot++)
         if (items.get(slot).m_41619_()) {
            ItemStack put = rest.m_41777_();
            put.setCount(Math.min(rest.m_41613_(), limit));
            items.set(slot, put);
            rest.m_41774_(put.m_41613_());
         }
      m_6596_();
      return rest;
   }


   public int m_6643_() { return items.size(); }
   public boolean m_7983_() { return items.stream().allMatch(ItemStack::m_41619_); }
   public ItemStack m_8020_(int slot) { return items.get(slot); }

   public ItemStack m_7407_(int slot, int count) {
      ItemStack held = items.get(slot);
      if (held.m_41619_() || count <= 0) return ItemStack.f_41583_;
      ItemStack taken = held.m_41777_();
      taken.setCount(Math.min(count, held.m_41613_()));
      held.m_41774_(taken.m_41613_());
      return taken;
   }

   public ItemStack m_8016_(int slot) { return items.set(slot, ItemStack.f_41583_); }
   /**
    * Stores the stack as given, while Minecraft's setItem also trims the count to the slot limit
    * and marks a change.
    */
   public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }

   /** Nothing listens to a container's changes in the stand-in. */
   public void m_6596_() { }
   public boolean m_6542_(Player player) { return true; }

   public void m_6211_() {
      for (int slot = 0; slot < items.size(); slot++) items.set(slot, ItemStack.f_41583_);
   }
}
