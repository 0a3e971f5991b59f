// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.world.entity.*;

public class SynchedEntityData {
   private static final AtomicInteger IDS = new AtomicInteger();
   private final Entity entity;
   private final Map<Integer, Object> values = new HashMap<>();
   public SynchedEntityData(Entity entity) { this.entity = entity; }

   /**
    * Ids come from one counter for all classes and the owner is ignored, while Minecraft numbers
    * ids per entity class.
    */
   public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
      return new EntityDataAccessor<>(IDS.getAndIncrement(), serializer);
   }

   public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
      if (values.putIfAbsent(key.id(), value) != null)
         throw new IllegalArgumentException("Duplicate id value for " + key.id());
   }

   @SuppressWarnings("unchecked")
   public <T> T m_135370_(EntityDataAccessor<T> key) {
      if (!values.containsKey(key.id())) throw new IllegalArgumentException("Unknown data item " + key.id());
      return (T) values.get(key.id());
   }

   public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
      if (!Objects.equals(m_135370_(key), value)) {
         values.put(key.id(), value);
         entity.m_7350_(key);
      }
   }
}
