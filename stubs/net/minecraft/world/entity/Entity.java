// Stand-in for Minecraft's Entity, with Forge's changeDimension; no physics.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.util.*;

public abstract class Entity {
   private static final AtomicInteger IDS = new AtomicInteger();
   protected final SynchedEntityData f_19804_;
   protected final RandomSource f_19796_ = RandomSource.create();
   public int f_19797_;
   public float f_19789_;
   private final EntityType<?> type;
   private final int id = IDS.incrementAndGet();
   private UUID uuid = UUID.randomUUID();
   private Level level;
   private Vec3 position = Vec3.f_82478_;
   private float yRot;
   private float xRot;
   private EntityDimensions dimensions;
   private boolean removed;
   private boolean shiftKeyDown;
   private Component customName;

   protected Entity(EntityType<?> type, Level level) {
      this.type = type;
      this.level = level;
      this.dimensions = type.getDimensions();
      this.f_19804_ = new SynchedEntityData(this);
      m_8097_();
   }

   protected abstract void m_8097_();

   public void m_7350_(EntityDataAccessor<?> key) { }

   /** The stand-in has no physics; subclasses add their own work. */
   public void m_8119_() { }
   public EntityType<?> getType() { return type; }
   public Level m_9236_() { return level; }
   public void setLevel(Level level) { this.level = level; }
   public UUID m_20148_() { return uuid; }
   public int m_19879_() { return id; }
   public Vec3 position() { return position; }
   public double getX() { return position.f_82479_; }
   public double getY() { return position.f_82480_; }
   public double getZ() { return position.f_82481_; }
   public double getEyeY() { return getY() + m_6431_(Pose.STANDING, dimensions); }
   public float getBbHeight() { return dimensions.height(); }
   public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
   public AABB m_20191_() { return dimensions.m_20393_(position); }
   public EntityDimensions m_6972_(Pose pose) { return type.getDimensions(); }
   protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.height() * 0.85F; }

   public void m_6210_() { dimensions = m_6972_(Pose.STANDING); }

   public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

   public void m_7678_(double x, double y, double z, float yRot, float xRot) {
      setPos(x, y, z);
      this.yRot = yRot;
      this.xRot = xRot;
   }

   public void m_6021_(double x, double y, double z) { m_7678_(x, y, z, yRot, xRot); }
   /** The stand-in has no physics, so motion is not kept. */
   public void m_20256_(Vec3 motion) { }
   public float m_146908_() { return yRot; }
   public Direction m_6350_() { return Direction.fromYRot(yRot); }
   public double m_20280_(Entity other) { return position.distanceToSqr(other.position); }
   public boolean m_6084_() { return !removed; }
   public boolean m_213877_() { return removed; }

   public void m_146870_() {
      removed = true;
      level.removeEntity(this);
   }

   public boolean m_6144_() { return shiftKeyDown; }
   public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
   protected SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

   public void m_5496_(SoundEvent sound, float volume, float pitch) {
      if (sound != null) level.m_5594_(null, m_20183_(), sound, getSoundSource(), volume, pitch);
   }

   /** Nothing walks in the stand-in, so no step is ever played. */
   protected void m_7355_(BlockPos pos, BlockState state) { }
   public void m_6593_(Component name) { customName = name; }

   public Component m_7770_() { return customName; }
   public boolean m_8077_() { return customName != null; }

   public Component m_5446_() {
      return customName != null ? customName : Component.m_237115_(type.getDescriptionId());
   }

   public ItemEntity m_19983_(ItemStack stack) {
      if (stack.m_41619_() || level.f_46443_) return null;
      ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack.m_41777_());
      item.setPickUpDelay(10);
      level.m_7967_(item);
      return item;
   }

   public boolean m_6469_(DamageSource source, float amount) { return false; }
   public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

   /**
    * Minecraft writes position and rotation as Pos and Rotation lists, along with motion and more,
    * and writes the custom name as JSON; this stub writes only these flat keys and saves no pitch.
    */
   public CompoundTag saveWithoutId(CompoundTag tag) {
      tag.m_128362_("UUID", uuid);
      tag.putDouble("X", getX());
      tag.putDouble("Y", getY());
      tag.putDouble("Z", getZ());
      tag.putFloat("Yaw", yRot);
      if (customName != null) tag.putString("CustomName", customName.getString());
      m_7380_(tag);
      return tag;
   }

   public void load(CompoundTag tag) {
      uuid = tag.m_128342_("UUID");
      // No pitch is saved, so the loaded pitch is always 0 here.
      m_7678_(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), tag.m_128457_("Yaw"), 0);
      customName = tag.contains("CustomName") ? Component.literal(tag.m_128461_("CustomName")) : null;
      m_7378_(tag);
   }

   protected void m_7380_(CompoundTag tag) { }
   protected void m_7378_(CompoundTag tag) { }

   /**
    * Forge's: the teleporter's reposition makes a copy in the destination through the type and
    * save/load; this entity is then removed. Returns what the teleporter placed.
    */
   public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
      // Unlike Forge, this posts no travel event, the copy gets this entity's state through save
      // and load rather than restoreFrom, and this entity is discarded instead of being removed as
      // having changed dimension.
      if (!(level instanceof ServerLevel from) || removed) return null;
      Entity placed = teleporter.placeEntity(this, from, destination, yRot, spawnPortal -> {
         Entity copy = type.m_20615_(destination);
         if (copy != null) {
            copy.load(saveWithoutId(new CompoundTag()));
            destination.m_7967_(copy);
         }
         return copy;
      });
      m_146870_();
      return placed;
   }
}
