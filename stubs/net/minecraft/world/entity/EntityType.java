// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class EntityType<T extends Entity> {
   /** Players are not made through their type. */
   public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC)
      .m_20699_(.6F, 1.8F).m_20712_("player");
   public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC)
      .m_20699_(.25F, .25F).m_20712_("item");
   private final Builder<T> builder;
   private final ResourceLocation id;

   private EntityType(Builder<T> builder, String id) {
      this.builder = builder;
      this.id = new ResourceLocation(id);
   }

   public T m_20615_(Level level) { return builder.factory.create(this, level); }
   public EntityDimensions getDimensions() { return builder.dimensions; }
   /**
    * Built from the name passed to m_20712_, not, as in Minecraft, from the type's registry key.
    */
   public String getDescriptionId() { return "entity." + id.namespace() + "." + id.path(); }

   public interface EntityFactory<T extends Entity> {
      T create(EntityType<T> type, Level level);
   }

   public static final class Builder<T extends Entity> {
      private final EntityFactory<T> factory;
      private EntityDimensions dimensions;
      private Builder(EntityFactory<T> factory) { this.factory = factory; }

      /**
       * The category is dropped, unlike Minecraft.
       */
      public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
         return new Builder<>(factory);
      }

      public Builder<T> m_20699_(float width, float height) {
         dimensions = EntityDimensions.m_20395_(width, height);
         return this;
      }

      /** Nothing is sent to clients in the stand-in, so tracking settings are not kept. */
      public Builder<T> m_20702_(int range) { return this; }
      /**
       * The update interval is dropped as well.
       */
      public Builder<T> m_20717_(int interval) { return this; }
      public EntityType<T> m_20712_(String id) { return new EntityType<>(this, id); }
   }
}
