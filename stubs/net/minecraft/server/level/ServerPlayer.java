// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
   public final MinecraftServer f_8924_;
   private int containerCounter;

   public ServerPlayer(MinecraftServer server, ServerLevel level) {
      super(level);
      this.f_8924_ = server;
   }

   public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

   /**
    * Sends no packet and posts no open event, unlike Minecraft's openMenu.
    */
   public OptionalInt m_5893_(MenuProvider provider) {
      if (provider == null) return OptionalInt.empty();
      if (containerMenu != null) closeContainer();
      containerCounter = containerCounter % 100 + 1;
      AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
      if (menu == null) return OptionalInt.empty();
      menu.title = provider.m_5446_();
      containerMenu = menu;
      return OptionalInt.of(containerCounter);
   }

   public void m_8119_() {
      super.m_8119_();
      if (containerMenu != null && !containerMenu.stillValid(this)) closeContainer();
   }

   public void teleportTo(ServerLevel destination, double x, double y, double z, float yRot, float xRot) {
      ServerLevel from = m_284548_();
      if (from != destination) {
         from.removeEntity(this);
         setLevel(destination);
         destination.m_7967_(this);
      }
      m_7678_(x, y, z, yRot, xRot);
      if (from != destination)
         MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.dimension(),
            destination.dimension()));
   }
}
