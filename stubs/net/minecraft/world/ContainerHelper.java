// Stand-in for Minecraft's ContainerHelper.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class ContainerHelper {
   public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
      ListTag list = new ListTag();
      for (int slot = 0; slot < items.size(); slot++)
         if (!items.get(slot).m_41619_()) {
            CompoundTag entry = items.get(slot).save(new CompoundTag());
            entry.putByte("Slot", (byte) slot);
            list.add(entry);
         }
      tag.put("Items", list);
      return tag;
   }

   public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
      for (CompoundTag entry : tag.getList("Items")) {
         int slot = entry.getByte("Slot") & 255;
         if (slot < items.size()) items.set(slot, ItemStack.of(entry));
      }
   }
}
