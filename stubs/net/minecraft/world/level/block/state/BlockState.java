// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
   public boolean m_60713_(Block block) { return getBlock == block; }

   @SuppressWarnings("unchecked")
   public <T> T m_61143_(Property<T> property) {
      if (!values.containsKey(property))
         throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + getBlock);
      return (T) values.get(property);
   }

   public <T> BlockState m_61124_(Property<T> property, T value) {
      m_61143_(property);
      Map<Property<?>, Object> changed = new HashMap<>(values);
      changed.put(property, value);
      return new BlockState(getBlock, Map.copyOf(changed));
   }

   /**
    * Only air and liquids count as replaceable here.
    */
   public boolean m_247087_() { return getBlock == Blocks.AIR || getBlock.isLiquid(); }
   /**
    * Ignores level, position and face here and answers from the block's solid flag alone.
    */
   public boolean m_60783_(Level level, BlockPos pos, Direction face) { return getBlock.isSolid(); }
   public boolean blocksMotion() { return !m_247087_(); }
   public FluidState getFluidState() { return new FluidState(!getBlock.isLiquid()); }
}
