// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public final class Blocks {
   public static final Block AIR = new Block(false, false);
   public static final Block STONE = new Block(true, false);
   /**
    * WATER is a plain Block here.
    */
   public static final Block WATER = new Block(false, true);
   public static final Block f_50087_ = new ChestBlock();
}
