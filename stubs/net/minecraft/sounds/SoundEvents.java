// Stand-in for Minecraft's SoundEvents, named after their fields.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
   public static final SoundEvent f_11747_ = vanilla("f_11747_");
   public static final SoundEvent f_11749_ = vanilla("f_11749_");
   public static final SoundEvent f_11752_ = vanilla("f_11752_");
   public static final SoundEvent f_12630_ = vanilla("f_12630_");
   public static final SoundEvent f_12632_ = vanilla("f_12632_");
   public static final SoundEvent f_12634_ = vanilla("f_12634_");
   public static final SoundEvent f_12638_ = vanilla("f_12638_");
   public static final SoundEvent f_144243_ = vanilla("f_144243_");

   private static SoundEvent vanilla(String field) {
      return SoundEvent.m_262824_(new ResourceLocation("minecraft", field));
   }
}
