// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.*;

public record BlockPos(int getX, int getY, int getZ) {
   public static BlockPos m_274446_(Vec3 pos) {
      return new BlockPos((int) Math.floor(pos.f_82479_), (int) Math.floor(pos.f_82480_), (int) Math.floor(pos.f_82481_));
   }

   public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(getX + dx, getY + dy, getZ + dz); }

   public BlockPos m_121945_(Direction direction) {
      return m_7918_(direction.x, direction.y, direction.z);
   }

   public BlockPos m_6630_(int distance) { return m_7918_(0, distance, 0); }
   public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
}
