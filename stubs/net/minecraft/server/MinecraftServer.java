// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.level.*;

public class MinecraftServer {
   private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
   private final PlayerList players = new PlayerList();

   /**
    * Creates only the overworld and the nether, while Minecraft also has the End.
    */
   public MinecraftServer() {
      levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
      levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
   }

   public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
   public Iterable<ServerLevel> m_129785_() { return levels.values(); }
   public PlayerList m_6846_() { return players; }
}
