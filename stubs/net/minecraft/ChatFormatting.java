// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
   /**
    * Only four colours here; Minecraft's enum also has the other colours and the formatting codes.
    */
   GOLD(0xFFAA00), GRAY(0xAAAAAA), DARK_GRAY(0x555555), YELLOW(0xFFFF55);
   private final int color;
   ChatFormatting(int color) { this.color = color; }
   public int getColor() { return color; }
}
