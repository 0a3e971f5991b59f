/*
 * Checks awakening a chest into a chestling with a chest heart and turning it back. Every test
 * starts a new World with a survival player at x 0.5, z 3.5 who faces the origin and holds three
 * hearts. `at` is the chest position that the helpers and refused() read. Awakening goes through
 * useItemOn on the chest block. Restoring goes through a sneaking player's interaction with the
 * chestling. Each outcome is checked by comparing the last chat line, as said() returns it, with a
 * message key translated by text().
 */
package dev.jalveza;

import static dev.jalveza.World.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.*;

import org.junit.jupiter.api.Test;

class ChestConversionTest {
   final World world = new World();
   final ServerPlayer player = world.player(.5, 3.5, 3);
   /**
    * Not final: awakeningIsRefused moves it to fresh chests so that refused() checks the newest
    * one.
    */
   BlockPos at = new BlockPos(0, 0, 0);

   boolean air(BlockPos pos) {
      return world.level.m_8055_(pos).m_60713_(Blocks.AIR);
   }

   int held() {
      return player.m_21205_().m_41613_();
   }

   @Test
   void aChestAwakensIntoAChestlingFacingThePlayer() {
      world.chest(at, ChestType.SINGLE, new ItemStack(Items.DIAMOND, 5)).m_58638_(Component.literal("Bob"));
      // The server reports SUCCESS, the chest block becomes air and the player goes from three
      // hearts to two.
      assertEquals(InteractionResult.SUCCESS, player.useItemOn(at));
      var pet = pet(world.level);
      // SOUTH means it faces the player, who stands south of the chest at z 3.5; the chest's
      // custom name Bob carries over to the chestling.
      assertEquals("27 5 minecraft:diamond Bob SOUTH", pet.m_6643_() + " " + pet.m_8020_(0) + " "
         + pet.m_5446_().getString() + " " + pet.m_6350_());
      assertTrue(air(at));
      assertEquals(2, held());
      assertEquals(text("awake"), said(player));
   }

   @Test
   void aDoubleChestAwakensIntoOneLargeChestling() {
      world.chest(at, ChestType.LEFT, new ItemStack(Items.APPLE));
      world.chest(new BlockPos(-1, 0, 0), ChestType.RIGHT, new ItemStack(Items.DIAMOND));
      player.useItemOn(at);
      var pet = pet(world.level);
      // The RIGHT half at x -1 fills slots 0 to 26 and the LEFT half fills 27 to 53; x 0.0 lies
      // midway between the block centres -0.5 and 0.5.
      assertEquals("54 1 minecraft:diamond 1 minecraft:apple 0.0 100.0",
         pet.m_6643_() + " " + pet.m_8020_(0) + " " + pet.m_8020_(27) + " " + pet.getX() + " " + pet.getHealth());
      assertTrue(air(at) && air(new BlockPos(-1, 0, 0)));
   }

   @Test
   void aFourthChestlingStartsWaiting() {
      // Four hearts awaken chests at x 0, 3, 6 and 9, and only the last of them is made to wait.
      hold(player, hearts(4));
      for (int i = 0; i < 4; i++)
         assertEquals(i == 3, world.awaken(player, 3 * i).waiting());
      assertEquals(text("awake_waiting"), said(player));
   }

   @Test
   void chestlingsTurnBackIntoTheirChests() {
      world.chest(at, ChestType.SINGLE, new ItemStack(Items.DIAMOND, 5)).m_58638_(Component.literal("Bob"));
      player.useItemOn(at);
      var small = pet(world.level);
      // A double chest six blocks north, with its RIGHT half one block west at x -1.
      var pair = new BlockPos(0, 0, -6);
      world.chest(pair, ChestType.LEFT, new ItemStack(Items.APPLE));
      world.chest(pair.m_121945_(Direction.WEST), ChestType.RIGHT, new ItemStack(Items.STONE));
      player.useItemOn(pair);
      var large = pet(world.level);
      // Sneaking turns the interaction into a restore instead of an awakening.
      player.setShiftKeyDown(true);
      use(player, small);
      use(player, large);
      assertEquals(text("restored"), said(player));
      assertTrue(small.m_213877_() && large.m_213877_());
      // Three hearts again: two were spent on awakening and each restore handed one back.
      assertEquals(3, held());
      var chest = (ChestBlockEntity) world.level.m_7702_(at);
      assertEquals("5 minecraft:diamond Bob SOUTH", chest.m_8020_(0) + " " + chest.m_7770_().getString() + " "
         + world.level.m_8055_(at).m_61143_(ChestBlock.f_51478_));
      // Reads both halves as one container, which shows the pair was rebuilt in its old order with
      // stone first.
      var both = ChestBlock.m_51511_((ChestBlock) Blocks.f_50087_, world.level.m_8055_(pair), world.level, pair, true);
      assertEquals("1 minecraft:stone 1 minecraft:apple", both.m_8020_(0) + " " + both.m_8020_(27));
   }

   /** The use fails with the message (or none), and the chest and hearts stay. */
   InteractionResult refused(String message) {
      var result = player.useItemOn(at);
      // With null the player must have heard nothing, because said() returns null when the message
      // list is empty.
      assertEquals(message == null ? null : text(message), said(player));
      assertTrue(world.level.m_8055_(at).m_60713_(Blocks.f_50087_) && pet(world.level) == null);
      assertEquals(3, held());
      return result;
   }

   @Test
   void awakeningIsRefused() {
      world.chest(at, ChestType.SINGLE);
      player.setGameMode(GameType.ADVENTURE);
      assertEquals(InteractionResult.FAIL, refused("protected"));
      player.setGameMode(GameType.SURVIVAL);
      // A one-block border leaves (5, 0, 5) outside it, and that chest is refused as protected.
      world.level.m_6857_().setSize(1);
      world.chest(at = new BlockPos(5, 0, 5), ChestType.SINGLE);
      refused("protected");
      // The border is widened again, so the lock set next is the only reason left to refuse.
      world.level.m_6857_().setSize(100);
      var tag = new CompoundTag();
      tag.putString("Lock", "key");
      ((ChestBlockEntity) world.level.m_7702_(at)).load(tag);
      refused("locked");
      // A second player opens the chest at (9, 0, 9), so the awakening must wait until that menu
      // is closed.
      world.player(9, 10, 0).m_5893_(world.chest(at = new BlockPos(9, 0, 9), ChestType.SINGLE));
      refused("close_first");
      // Cleared so that the spectator check can prove no message is sent.
      player.messages.clear();
      player.setGameMode(GameType.SPECTATOR);
      assertEquals(InteractionResult.FAIL, refused(null));
      player.setGameMode(GameType.SURVIVAL);
      // A position with no chest is passed on rather than failed.
      assertEquals(InteractionResult.PASS, player.useItemOn(new BlockPos(20, 0, 20)));
      // A client-side level: the use reports SUCCESS, but the chest stays a chest there.
      var client = new Level(Level.OVERWORLD, true);
      client.m_7731_(at, Blocks.f_50087_.m_49966_(), 3);
      var viewer = new Player(client);
      hold(viewer, hearts(1));
      assertEquals(InteractionResult.SUCCESS, viewer.useItemOn(at));
      assertEquals(InteractionResult.PASS, viewer.useItemOn(new BlockPos(0, 0, 0)));
      assertTrue(client.m_8055_(at).m_60713_(Blocks.f_50087_));
   }

   @Test
   void restoringIsRefused() {
      var pet = world.awaken(player, 0);
      // A second player who is not the owner stands at z 2, closer to the chestling.
      var other = world.player(.5, 2, 1);
      player.setShiftKeyDown(true);
      other.setShiftKeyDown(true);
      use(other, pet);
      assertEquals(text("not_owner"), said(other));
      // While the owner has its menu open, the restore is refused until the menu is closed.
      player.m_5893_(pet);
      use(player, pet);
      assertEquals(text("close_first"), said(player));
      player.closeContainer();
      // A chest at (1, 0, 0) sits right beside the spot where the chestling would turn back into a
      // chest.
      world.chest(new BlockPos(1, 0, 0), ChestType.SINGLE);
      use(player, pet);
      assertEquals(text("near_chest"), said(player));
      // Stone in the chestling's block and in the block above leaves no room to place the chest.
      world.level.m_7731_(at, Blocks.STONE.m_49966_(), 3);
      world.level.m_7731_(at.m_6630_(1), Blocks.STONE.m_49966_(), 3);
      use(player, pet);
      assertEquals(text("no_room"), said(player));
      // After all four refusals the chestling is still present.
      assertFalse(pet.m_213877_());
   }
}
