// Stand-in for Forge's PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerEvent extends Event {
   private final Player player;
   public PlayerEvent(Player player) { this.player = player; }
   public Player getEntity() { return player; }

   /** Posted on MinecraftForge.EVENT_BUS after a player has moved to another level. */
   public static class PlayerChangedDimensionEvent extends PlayerEvent {
      private final ResourceKey<Level> from;
      private final ResourceKey<Level> to;

      public PlayerChangedDimensionEvent(Player player, ResourceKey<Level> from, ResourceKey<Level> to) {
         super(player);
         this.from = from;
         this.to = to;
      }

      public ResourceKey<Level> getFrom() { return from; }
      public ResourceKey<Level> getTo() { return to; }
   }
}
