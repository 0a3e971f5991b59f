// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Block implements ItemLike {
   private final boolean solid;
   private final boolean liquid;
   protected BlockState defaultState = new BlockState(this, Map.of());

   /**
    * Takes two flags here instead of the game's BlockBehaviour.Properties.
    */
   public Block(boolean solid, boolean liquid) {
      this.solid = solid;
      this.liquid = liquid;
   }

   public BlockState m_49966_() { return defaultState; }

   public Item m_5456_() {
      Item air = Items.AIR;
      return Item.BY_BLOCK.getOrDefault(this, air);
   }

   public boolean isSolid() { return solid; }
   public boolean isLiquid() { return liquid; }

   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }
}
