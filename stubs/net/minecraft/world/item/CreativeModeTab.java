// Stand-in for Minecraft's CreativeModeTab.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public final class CreativeModeTab {
   private final Builder builder;
   private CreativeModeTab(Builder builder) { this.builder = builder; }
   public static Builder builder() { return new Builder(); }

   /**
    * Rebuilt on each call with permissions off and duplicates allowed; Minecraft builds contents
    * once, rejects duplicates and returns the stored list.
    */
   public List<ItemStack> getDisplayItems() {
      List<ItemStack> items = new ArrayList<>();
      builder.generator.accept(new ItemDisplayParameters(false), item -> items.add(new ItemStack(item)));
      return items;
   }

   public record ItemDisplayParameters(boolean hasPermissions) { }

   @FunctionalInterface
   public interface Output {
      void m_246326_(ItemLike item);
   }

   @FunctionalInterface
   public interface DisplayItemsGenerator {
      void accept(ItemDisplayParameters parameters, Output output);
   }

   public static final class Builder {
      private DisplayItemsGenerator generator;
      /** The stand-in draws no tab, so its title and icon are not kept. */
      public Builder m_257941_(Component title) { return this; }
      public Builder m_257737_(Supplier<ItemStack> icon) { return this; }

      public Builder m_257501_(DisplayItemsGenerator generator) {
         this.generator = generator;
         return this;
      }

      public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
   }
}
