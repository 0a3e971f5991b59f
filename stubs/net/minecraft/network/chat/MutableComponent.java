// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;
import java.util.stream.*;
import net.minecraft.*;
import net.minecraft.locale.*;

public final class MutableComponent implements Component {
   private final String text;
   private final Object[] args;
   private final boolean translated;
   private Style style = new Style(null);

   MutableComponent(String text, Object[] args, boolean translated) {
      this.text = text;
      this.args = args;
      this.translated = translated;
   }

   /**
    * Replaces the whole style with the format's colour, while Minecraft merges the format into the
    * existing style.
    */
   public MutableComponent m_130940_(ChatFormatting format) {
      style = new Style(new TextColor(format.getColor()));
      return this;
   }

   public Style getStyle() { return style; }

   /** A key with no translation shows as itself; %s takes the arguments' text in order. */
   public String getString() {
      if (!translated) return text;
      String pattern = Language.getOrDefault(text);
      try {
         return String.format(pattern, Stream.of(args)
            .map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toArray());
      } catch (IllegalFormatException e) {
         return pattern;
      }
   }
}
