// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.*;

public class PlayerList {
   private final List<ServerPlayer> players = new ArrayList<>();

   /**
    * Takes no connection and sends nothing, unlike Minecraft's placeNewPlayer.
    */
   public void placeNewPlayer(ServerPlayer player) {
      players.add(player);
      player.m_9236_().m_7967_(player);
   }

   public void remove(ServerPlayer player) {
      players.remove(player);
      player.m_146870_();
   }

   public ServerPlayer m_11259_(UUID id) {
      return players.stream().filter(player -> player.m_20148_().equals(id)).findFirst().orElse(null);
   }
}
