// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class Items {
   public static final Item AIR = register("air", new Item(new Item.Properties()));
   public static final Item CHEST = register("chest", new BlockItem(Blocks.f_50087_, new Item.Properties()));
   public static final Item STONE = register("stone", new BlockItem(Blocks.STONE, new Item.Properties()));
   public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));
   public static final Item APPLE = register("apple", new Item(new Item.Properties()));
   public static final Item f_42656_ = register("name_tag", new NameTagItem(new Item.Properties()));
   public static final Item f_42535_ = dye("white_dye");
   public static final Item f_42489_ = dye("pink_dye");
   public static final Item f_42492_ = dye("cyan_dye");
   public static final Item f_42493_ = dye("purple_dye");
   public static final Item RED_DYE = dye("red_dye");

   /**
    * Dyes are built here without a colour, whereas the game's DyeItem constructor also takes a
    * DyeColor.
    */
   private static Item dye(String name) { return register(name, new DyeItem(new Item.Properties())); }

   private static Item register(String name, Item item) {
      Registry.of(Registries.ITEM).register(new ResourceLocation(name), item);
      return item;
   }
}
