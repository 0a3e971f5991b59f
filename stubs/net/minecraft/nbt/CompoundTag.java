// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
   private final Map<String, Object> tags = new HashMap<>();
   public void m_128405_(String key, int value) { tags.put(key, value); }
   public void putByte(String key, byte value) { tags.put(key, value); }
   public void m_128379_(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }
   public void putFloat(String key, float value) { tags.put(key, value); }
   public void putDouble(String key, double value) { tags.put(key, value); }
   public void putString(String key, String value) { tags.put(key, value); }
   /**
    * Keeps the UUID object itself, while Minecraft stores it as an array of four ints.
    */
   public void m_128362_(String key, UUID value) { tags.put(key, value); }
   public void put(String key, ListTag value) { tags.put(key, value); }
   private Number number(String key) { return tags.get(key) instanceof Number n ? n : 0; }
   public int m_128451_(String key) { return number(key).intValue(); }
   public byte getByte(String key) { return number(key).byteValue(); }
   public boolean m_128471_(String key) { return getByte(key) != 0; }
   public float m_128457_(String key) { return number(key).floatValue(); }
   public double getDouble(String key) { return number(key).doubleValue(); }
   public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }

   public UUID m_128342_(String key) {
      if (tags.get(key) instanceof UUID uuid) return uuid;
      throw new IllegalArgumentException("No UUID under " + key);
   }

   public boolean m_128403_(String key) { return tags.get(key) instanceof UUID; }
   /**
    * Takes no element type, unlike Minecraft's getList, which also needs the type id.
    */
   public ListTag getList(String key) { return tags.get(key) instanceof ListTag list ? list : new ListTag(); }
   public boolean contains(String key) { return tags.containsKey(key); }

   /** Type 99 matches any number; the stand-in tells no other type apart. */
   public boolean m_128425_(String key, int type) { return type == 99 ? tags.get(key) instanceof Number : tags.containsKey(key); }
}
