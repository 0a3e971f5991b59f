// Stand-in for Minecraft's BlockEntity (an interface here).
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public interface BlockEntity {
   void setLevel(Level level);

   CompoundTag m_187482_();

   void load(CompoundTag tag);
}
