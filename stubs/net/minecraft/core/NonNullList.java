// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

/**
 * Non-empty clear() throws here; Minecraft's refills slots with the fill.
 */
public final class NonNullList<E> extends AbstractList<E> {
   private final List<E> list;
   private NonNullList(List<E> list) { this.list = list; }

   public static <E> NonNullList<E> m_122780_(int size, E fill) {
      return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, Objects.requireNonNull(fill))));
   }

   public E get(int index) { return list.get(index); }
   public E set(int index, E value) { return list.set(index, Objects.requireNonNull(value)); }
   public int size() { return list.size(); }
}
