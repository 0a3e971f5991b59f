// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public abstract class Mob extends LivingEntity {
   protected final GoalSelector f_21345_ = new GoalSelector();
   private final PathNavigation navigation = new PathNavigation();
   private final LookControl lookControl = new LookControl();

   protected Mob(EntityType<? extends Mob> type, Level level) {
      super(type, level);
      if (!level.f_46443_) m_8099_();
   }

   public static AttributeSupplier.Builder m_21552_() {
      return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0);
   }

   protected void m_8099_() { }
   /** The stand-in despawns nothing, so this is not kept. */
   public void m_21530_() { }
   public PathNavigation m_21573_() { return navigation; }
   public LookControl m_21563_() { return lookControl; }

   /**
    * Minecraft handles leads, name tags and spawn eggs here before m_6071_; this stub goes
    * straight to it.
    */
   public final InteractionResult interact(Player player, InteractionHand hand) {
      return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS;
   }

   protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
   public boolean m_6785_(double distanceToClosestPlayer) { return true; }

   /** No mob holds a leash in the stand-in, so any may be leashed unless it says otherwise. */
   public boolean m_6573_(Player player) { return true; }

   protected ResourceLocation m_7582_() {
      ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(getType());
      return new ResourceLocation(id.namespace(), "entities/" + id.path());
   }
}
