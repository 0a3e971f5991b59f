// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
   private final MinecraftServer server;

   public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
      super(dimension, false);
      this.server = server;
   }

   public MinecraftServer m_7654_() { return server; }

   /** The level's own list: changing the level while walking it fails. */
   public Iterable<Entity> m_8583_() { return Collections.unmodifiableList(entities); }

   /**
    * Counts every player in the level at any distance and sends nothing, while Minecraft counts
    * only the nearby players it reached.
    */
   public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy,
      double dz, double speed) { return (int) entities.stream().filter(ServerPlayer.class::isInstance).count(); }
}
