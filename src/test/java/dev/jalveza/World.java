package dev.jalveza;

import dev.jalveza.client.*;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraftforge.fml.*;

/** The mod loaded as the client starts it, and a new server with an overworld and a nether. */
class World {
   final ModLoader loader = ModLoader.load(Jalveza.class);
   final MinecraftServer server = new MinecraftServer();
   final ServerLevel level = server.m_129880_(Level.OVERWORLD), nether = server.m_129880_(Level.NETHER);

   /** A survival player at x, z looking north, holding chest hearts. */
   ServerPlayer player(double x, double z, int hearts) {
      var player = new ServerPlayer(server, level);
      player.m_7678_(x, 0, z, 180, 0);
      server.m_6846_().placeNewPlayer(player);
      hold(player, hearts(hearts));
      return player;
   }

   static ItemStack hearts(int count) {
      return new ItemStack(Jalveza.HEART.get(), count);
   }

   static void hold(Player player, ItemStack stack) {
      player.setItemInHand(InteractionHand.MAIN_HAND, stack);
   }

   /** A chest facing south. */
   ChestBlockEntity chest(BlockPos pos, ChestType type, ItemStack... items) {
      level.m_7731_(pos, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.SOUTH)
         .m_61124_(ChestBlock.f_51479_, type), 3);
      var chest = (ChestBlockEntity) level.m_7702_(pos);
      for (int slot = 0; slot < items.length; slot++)
         chest.m_6836_(slot, items[slot]);
      return chest;
   }

   /** The player awakens a single chest at x, 0, 0 and gets its chestling. */
   ChestlingEntity awaken(Player player, int x) {
      chest(new BlockPos(x, 0, 0), ChestType.SINGLE);
      player.useItemOn(new BlockPos(x, 0, 0));
      return pet(level);
   }

   /** The newest chestling in the level. */
   static ChestlingEntity pet(ServerLevel level) {
      ChestlingEntity found = null;
      for (var entity : level.m_8583_())
         if (entity instanceof ChestlingEntity pet) found = pet;
      return found;
   }

   /** Uses the entity with what is in the main hand. */
   static InteractionResult use(Player player, ChestlingEntity pet) {
      return player.interactOn(pet, InteractionHand.MAIN_HAND);
   }

   static InteractionResult use(Player player, ItemStack stack, ChestlingEntity pet) {
      hold(player, stack);
      return use(player, pet);
   }

   static String said(Player player) {
      return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1).getString();
   }

   static String text(String message) {
      return Component.m_237115_("message.jalveza." + message).getString();
   }

   ChestlingClient.Renderer renderer() {
      return (ChestlingClient.Renderer) loader.renderers.get(Jalveza.CHESTLING.get())
         .create(new EntityRendererProvider.Context(loader.layers));
   }

   void tick(int ticks) {
      for (int i = 0; i < ticks; i++) {
         level.tick();
         nether.tick();
      }
   }
}
