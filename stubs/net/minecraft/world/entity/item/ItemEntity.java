// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
   private static final EntityDataAccessor<ItemStack> ITEM = SynchedEntityData.m_135353_(ItemEntity.class,
      EntityDataSerializers.ITEM_STACK);
   private int pickupDelay;
   public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

   public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
      this(EntityType.ITEM, level);
      setPos(x, y, z);
      m_32045_(stack);
   }

   protected void m_8097_() { f_19804_.m_135372_(ITEM, ItemStack.f_41583_); }
   public ItemStack m_32055_() { return f_19804_.m_135370_(ITEM); }
   public void m_32045_(ItemStack stack) { f_19804_.m_135381_(ITEM, stack); }
   public boolean m_32063_() { return pickupDelay > 0; }
   public void setPickUpDelay(int ticks) { pickupDelay = ticks; }

   /**
    * Unlike Minecraft, a delay of 32767 is not treated as infinite, and items never age or
    * despawn.
    */
   public void m_8119_() {
      super.m_8119_();
      if (pickupDelay > 0) pickupDelay--;
   }
}
