// Stand-in for Minecraft's ChestBlock.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class ChestBlock extends Block {
   public static final Property<Direction> f_51478_ = new Property<>("facing");
   public static final Property<ChestType> f_51479_ = new Property<>("type");

   public ChestBlock() {
      super(false, false);
      defaultState = new BlockState(this, Map.of(f_51478_, Direction.NORTH, f_51479_, ChestType.SINGLE));
   }

   /** Where the partner half lies: a LEFT half's is clockwise of its facing, a RIGHT half's counter-clockwise. */
   public static Direction m_51584_(BlockState state) {
      Direction facing = state.m_61143_(f_51478_);
      return state.m_61143_(f_51479_) == ChestType.LEFT ? facing.m_122427_() : facing.m_122428_();
   }

   /**
    * A single chest's 27 slots, or both halves of a matched pair (the RIGHT half first); a half
    * whose partner does not match stands alone. Null with no chest here, or when a solid block
    * above blocks it and blocking counts.
    */
   public static Container m_51511_(ChestBlock block, BlockState state, Level level, BlockPos pos, boolean ignoreBlocked) {
      if (!(level.m_7702_(pos) instanceof ChestBlockEntity chest)) return null;
      if (!ignoreBlocked && level.m_8055_(pos.m_6630_(1)).getBlock().isSolid()) return null;
      ChestType type = state.m_61143_(f_51479_);
      if (type == ChestType.SINGLE) return chest;
      BlockPos otherPos = pos.m_121945_(m_51584_(state));
      BlockState other = level.m_8055_(otherPos);
      if (!other.m_60713_(block) || other.m_61143_(f_51479_) != type.getOpposite()
         || other.m_61143_(f_51478_) != state.m_61143_(f_51478_)
         || !(level.m_7702_(otherPos) instanceof ChestBlockEntity partner))
         return chest;
      return type == ChestType.RIGHT ? new CompoundContainer(chest, partner) : new CompoundContainer(partner, chest);
   }

   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }
}
