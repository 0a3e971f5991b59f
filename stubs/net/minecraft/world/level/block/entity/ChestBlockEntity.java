// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class ChestBlockEntity extends SimpleContainer implements BlockEntity, MenuProvider {
   private final BlockPos pos;
   private Level level;
   private int openCount;
   private String lock = "";
   private Component name;

   public ChestBlockEntity(BlockPos pos, BlockState state) {
      super(27);
      this.pos = pos;
   }

   public void setLevel(Level level) { this.level = level; }

   public static int m_59086_(Level level, BlockPos pos) {
      return level.m_7702_(pos) instanceof ChestBlockEntity chest ? chest.openCount : 0;
   }

   /** The stand-in has no loot tables, so no chest has one to unpack. */
   public void m_59640_(Player player) { }
   public boolean m_8077_() { return name != null; }
   public Component m_7770_() { return name; }
   public void m_58638_(Component name) { this.name = name; }

   /**
    * Writes only the lock and name; the game's chest saves its items too.
    */
   public CompoundTag m_187482_() {
      CompoundTag tag = new CompoundTag();
      if (!lock.isEmpty()) tag.putString("Lock", lock);
      if (name != null) tag.putString("CustomName", name.getString());
      return tag;
   }

   public void load(CompoundTag tag) {
      lock = tag.m_128461_("Lock");
      name = tag.contains("CustomName") ? Component.literal(tag.m_128461_("CustomName")) : null;
   }

   public Component m_5446_() { return name != null ? name : Component.m_237115_("container.chest"); }

   public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
      return ChestMenu.m_39237_(id, inventory, this);
   }

   public void m_5856_(Player player) {
      if (!player.m_5833_()) openCount++;
   }

   public void m_5785_(Player player) {
      if (!player.m_5833_()) openCount--;
   }

   /**
    * Measures to the bottom centre of the block here, while the game measures to its centre, half
    * a block higher.
    */
   public boolean m_6542_(Player player) {
      return level.m_7702_(pos) == this && player.position().distanceToSqr(Vec3.m_82539_(pos)) <= 64;
   }
}
