// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public final class ItemStack {
   public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
   private final Item item;
   private int count;
   private Component hoverName;
   public ItemStack(ItemLike item) { this(item, 1); }

   public ItemStack(ItemLike item, int count) {
      this.item = item == null ? null : item.m_5456_();
      this.count = count;
   }

   public boolean m_41619_() { return item == null || item == Items.AIR || count <= 0; }
   public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
   public boolean m_150930_(Item other) { return m_41720_() == other; }
   public int m_41613_() { return m_41619_() ? 0 : count; }
   public void setCount(int count) { this.count = count; }
   public void m_41774_(int amount) { count -= amount; }
   public int getMaxStackSize() { return m_41720_().getMaxStackSize(); }

   public ItemStack m_41777_() {
      if (m_41619_()) return f_41583_;
      ItemStack copy = new ItemStack(item, count);
      copy.hoverName = hoverName;
      return copy;
   }

   public ItemStack setHoverName(Component name) {
      hoverName = name;
      return this;
   }

   public boolean hasCustomHoverName() { return hoverName != null; }

   public Component getHoverName() {
      return hoverName != null ? hoverName : Component.m_237115_(m_41720_().getDescriptionId());
   }

   /**
    * The custom name's text stands in for the whole tag here; Minecraft compares the full NBT tag.
    */
   public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
      return a.m_41720_() == b.m_41720_() && Objects.equals(name(a), name(b));
   }

   private static String name(ItemStack stack) { return stack.hoverName == null ? null : stack.hoverName.getString(); }
   public InteractionResult useOn(UseOnContext context) { return m_41720_().m_6225_(context); }

   public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
      return m_41720_().m_6880_(this, player, target, hand);
   }

   /**
    * Minecraft stores the name as JSON under tag.display.Name; this stub writes a plain top-level
    * Name string.
    */
   public CompoundTag save(CompoundTag tag) {
      tag.putString("id", String.valueOf(Registry.of(Registries.ITEM).getKey(m_41720_())));
      tag.putByte("Count", (byte) count);
      if (hoverName != null) tag.putString("Name", hoverName.getString());
      return tag;
   }

   public static ItemStack of(CompoundTag tag) {
      Item item = Registry.of(Registries.ITEM).getValue(new ResourceLocation(tag.m_128461_("id")));
      ItemStack stack = new ItemStack(item == null ? Items.AIR : item, tag.getByte("Count"));
      return stack.setHoverName(tag.contains("Name") ? Component.literal(tag.m_128461_("Name")) : null);
   }

   public String toString() { return m_41613_() + " " + Registry.of(Registries.ITEM).getKey(m_41720_()); }
}
