// Stand-in for Minecraft's Level; it keeps the sounds played, in order.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.border.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class Level {
   public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
   public static final ResourceKey<Level> NETHER = dimension("the_nether");
   public final boolean f_46443_;
   /** Blocks at most this far from 0, 0 on either axis are loaded. */
   public int loadedRadius = 1024;
   public final List<SoundEvent> sounds = new ArrayList<>();
   protected final List<Entity> entities = new ArrayList<>();
   private final ResourceKey<Level> dimension;
   private final Map<BlockPos, BlockState> blocks = new HashMap<>();
   private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
   private final WorldBorder border = new WorldBorder();

   public Level(ResourceKey<Level> dimension, boolean clientSide) {
      this.dimension = dimension;
      this.f_46443_ = clientSide;
   }

   private static ResourceKey<Level> dimension(String name) {
      return new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation(name));
   }

   public ResourceKey<Level> dimension() { return dimension; }
   public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

   public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
   public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }

   /**
    * Loaded here means within loadedRadius on x and z, with y from -64 up to 319; the game instead
    * asks whether the chunk holding the position is loaded.
    */
   public boolean m_46805_(BlockPos pos) {
      return Math.abs(pos.getX()) <= loadedRadius && Math.abs(pos.getZ()) <= loadedRadius
         && pos.getY() >= -64 && pos.getY() < 320;
   }

   public WorldBorder m_6857_() { return border; }
   public boolean m_7966_(Player player, BlockPos pos) { return border.m_61937_(pos); }

   /**
    * The flags argument is ignored here, so neighbours and clients are never told of the change,
    * whereas the game's setBlock acts on those flags.
    */
   public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
      BlockState old = m_8055_(pos);
      if (!m_46805_(pos) || old.equals(state)) return false;
      if (state.m_60713_(Blocks.AIR)) blocks.remove(pos);
      else blocks.put(pos, state);
      if (old.getBlock() != state.getBlock()) {
         blockEntities.remove(pos);
         BlockEntity created = state.getBlock().newBlockEntity(pos, state);
         if (created != null) {
            created.setLevel(this);
            blockEntities.put(pos, created);
         }
      }
      return true;
   }

   public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.AIR.m_49966_(), 3); }

   /** No block reacts to its neighbours in the stand-in. */
   public void m_46672_(BlockPos pos, Block block) { }

   public boolean m_7967_(Entity entity) {
      if (entity.m_213877_() || entity.m_9236_() != this
         || entities.stream().anyMatch(other -> other.m_20148_().equals(entity.m_20148_())))
         return false;
      return entities.add(entity);
   }

   public void removeEntity(Entity entity) { entities.remove(entity); }

   public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
      return entities.stream().filter(type::isInstance).map(type::cast)
         .filter(entity -> entity.m_20191_().intersects(box) && filter.test(entity)).toList();
   }

   /**
    * Tests only whether each whole block the box touches blocks motion; the game also checks
    * collision shapes, other entities and the world border.
    */
   public boolean m_45756_(Entity entity, AABB box) {
      for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++)
         for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++)
            for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
               if (m_8055_(new BlockPos(x, y, z)).blocksMotion()) return false;
      return true;
   }

   public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume,
      float pitch) { sounds.add(sound); }

   public void tick() {
      for (Entity entity : List.copyOf(entities))
         if (!entity.m_213877_() && entity.m_9236_() == this) {
            entity.f_19797_++;
            entity.m_8119_();
         }
   }
}
