// The example: starts the mod through the stand-in loader, has a player awaken a chest with a
// chest heart, then turn the chestling back into a chest.
import dev.jalveza.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;

public final class Example {
   public static void main(String[] args) {
      ModLoader.load(Jalveza.class);
      var server = new MinecraftServer();
      var level = server.m_129880_(Level.OVERWORLD);
      var player = new ServerPlayer(server, level);
      // Three blocks south of the chest, looking north at it.
      player.m_7678_(.5, 0, 3.5, 180, 0);
      server.m_6846_().placeNewPlayer(player);
      player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Jalveza.HEART.get(), 2));
      var pos = new BlockPos(0, 0, 0);
      level.m_7731_(pos, Blocks.f_50087_.m_49966_(), 3);
      var chest = (Container) level.m_7702_(pos);
      chest.m_6836_(0, new ItemStack(Items.DIAMOND, 5));
      chest.m_6836_(13, new ItemStack(Items.APPLE, 12));
      chest.m_6836_(26, new ItemStack(Items.STONE, 64));

      System.out.println("The player uses a chest heart on the chest: " + player.useItemOn(pos));
      var pet = level.m_6443_(ChestlingEntity.class, new AABB(-1, -1, -1, 2, 2, 2), e -> true).get(0);
      show(player, "The chestling", pet);
      player.setShiftKeyDown(true);
      System.out.println("The player sneak-uses a chest heart on it: " + player.interactOn(pet, InteractionHand.MAIN_HAND));
      show(player, "The restored chest", (Container) level.m_7702_(pet.m_20183_()));
      System.out.println("Chest hearts in hand: " + player.m_21205_());
   }

   /** Prints and clears the player's messages, then the container's filled slots. */
   private static void show(ServerPlayer player, String what, Container container) {
      player.messages.forEach(message -> System.out.println("  message: " + message.getString()));
      player.messages.clear();
      System.out.println(what + " has " + container.m_6643_() + " slots:");
      for (int slot = 0; slot < container.m_6643_(); slot++)
         if (!container.m_8020_(slot).m_41619_())
            System.out.println("  slot " + slot + ": " + container.m_8020_(slot));
   }
}
