// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
   /** Each living entity type's attributes, added to by EntityAttributeCreationEvent. */
   public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> DEFAULT_ATTRIBUTES = new HashMap<>(
      Map.of(EntityType.PLAYER, createLivingAttributes().m_22265_()));
   private static final EntityDataAccessor<Float> HEALTH = SynchedEntityData.m_135353_(LivingEntity.class,
      EntityDataSerializers.FLOAT);
   private final AttributeSupplier supplier;
   private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
   private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };

   protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
      super(type, level);
      this.supplier = Objects.requireNonNull(DEFAULT_ATTRIBUTES.get(type), "No attributes for " + type);
      m_21153_(m_21233_());
   }

   public static AttributeSupplier.Builder createLivingAttributes() {
      return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_);
   }

   protected void m_8097_() { f_19804_.m_135372_(HEALTH, 1.0F); }

   public AttributeInstance m_21051_(Attribute attribute) {
      return attributes.computeIfAbsent(attribute,
         key -> supplier.hasAttribute(key) ? new AttributeInstance(supplier.getValue(key)) : null);
   }

   public float getHealth() { return f_19804_.m_135370_(HEALTH); }
   public void m_21153_(float health) { f_19804_.m_135381_(HEALTH, Math.max(0, Math.min(health, m_21233_()))); }
   public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).getValue(); }
   public boolean m_6084_() { return super.m_6084_() && getHealth() > 0; }
   public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
   public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
   public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

   /** Shows watching clients the pick-up; the stand-in has no clients to tell. */
   public void m_7938_(Entity item, int amount) { }

   /** The stand-in has no generic hurt or death sound. */
   protected SoundEvent m_7975_(DamageSource source) { return null; }

   protected SoundEvent m_5592_() { return null; }
   protected float m_6121_() { return 1.0F; }

   /**
    * Much simpler than Minecraft: no invulnerability time, armor, effects or Forge hurt event, so
    * health drops by the full amount.
    */
   public boolean m_6469_(DamageSource source, float amount) {
      if (m_9236_().f_46443_ || !m_6084_() || amount <= 0) return false;
      m_21153_(getHealth() - amount);
      m_5496_(getHealth() > 0 ? m_7975_(source) : m_5592_(), m_6121_(), 1.0F);
      if (getHealth() <= 0) die(source);
      return true;
   }

   /**
    * Discards the entity at once, where Minecraft waits out the death animation, and looting is
    * fixed at 0.
    */
   public void die(DamageSource source) {
      m_7472_(source, 0, source.m_7639_() != null);
      m_146870_();
   }

   protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { }
   public void m_7380_(CompoundTag tag) { tag.putFloat("Health", getHealth()); }

   public void m_7378_(CompoundTag tag) {
      if (tag.m_128425_("Health", 99)) m_21153_(tag.m_128457_("Health"));
   }
}
