// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import java.util.*;

public enum Direction {
   DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
   public final int x, y, z;

   Direction(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   /** The horizontal facing of a yaw: 0 is south, 90 west, 180 north, 270 east. */
   public static Direction fromYRot(double yRot) {
      return new Direction[] { SOUTH, WEST, NORTH, EAST }[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
   }

   public Direction m_122424_() { return values()[ordinal() ^ 1]; }

   public Direction m_122427_() {
      return switch (this) {
         case NORTH -> EAST;
         case EAST -> SOUTH;
         case SOUTH -> WEST;
         case WEST -> NORTH;
         default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
      };
   }

   public Direction m_122428_() { return m_122427_().m_122424_(); }

   public enum Plane implements Iterable<Direction> {
      /**
       * Only the horizontal plane, while Minecraft also has VERTICAL.
       */
      HORIZONTAL;
      public Iterator<Direction> iterator() { return List.of(NORTH, EAST, SOUTH, WEST).iterator(); }
   }
}
