// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

public final class RandomSource {
   private final Random random;
   private RandomSource(Random random) { this.random = random; }
   public static RandomSource create() { return new RandomSource(new Random()); }
   public void setSeed(long seed) { random.setSeed(seed); }
   public int m_188503_(int bound) { return random.nextInt(bound); }
}
