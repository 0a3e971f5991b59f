/*
 * Checks what using an awakened chestling does for its owner and for other players: opening its
 * inventory with an empty hand, toggling waiting by sneaking, picking skins with dyes, claiming an
 * unowned one with a heart, and naming and leashing. Each test awakens a single chest at the
 * origin. That spends the player's only heart and leaves the main hand empty. Helpers from World
 * hold stacks, use the entity and read the last message.
 */
package dev.jalveza;

import static dev.jalveza.World.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

import org.junit.jupiter.api.Test;

class ChestlingInteractionTest {
   final World world = new World();
   final ServerPlayer player = world.player(.5, 3.5, 1);
   final ChestlingEntity pet = world.awaken(player, 0);

   ChestMenu open() {
      // Holds f_41583_ and uses the chestling; the cast expects that use to have opened a chest
      // menu.
      use(player, ItemStack.f_41583_, pet);
      return (ChestMenu) player.containerMenu;
   }

   @Test
   void theOwnerOpensItLikeAChest() {
      var menu = open();
      assertEquals("3 Chestling", menu.getRowCount() + " " + menu.title.getString());
      // Five ticks lift the lid past 0.8 and set an opening phrase and voice sound; ten ticks
      // after closing, the lid is below 0.1.
      world.tick(5);
      assertTrue(pet.lid > .8 && pet.phraseKey().startsWith("say.jalveza.open."));
      assertTrue(world.level.sounds.stream().anyMatch(sound -> sound.getLocation().path().startsWith("voice.open_")));
      player.closeContainer();
      world.tick(10);
      assertTrue(pet.lid < .1);
      open();
      // Moving the player to z 9 closes the menu within one tick. Leaving for the nether does the
      // same and also drops the viewer count to 0.
      player.m_6021_(.5, 0, 9);
      world.tick(1);
      assertNull(player.containerMenu);
      player.m_6021_(.5, 0, 3.5);
      open();
      player.teleportTo(world.nether, .5, 0, 3.5, 0, 0);
      world.tick(1);
      assertNull(player.containerMenu);
      assertEquals(0, pet.viewers());
      player.teleportTo(world.level, .5, 0, 3.5, 0, 0);
      // configure(true, …) makes the chestling large, so the menu grows from 3 rows to 6.
      pet.configure(true, player.m_20148_());
      assertEquals(6, open().getRowCount());
      var other = world.player(.5, 2, 0);
      use(other, ItemStack.f_41583_, pet);
      assertEquals(text("not_owner"), said(other));
      assertNull(other.containerMenu);
   }

   @Test
   void sneakUseWithAnEmptyHandTogglesWaiting() {
      player.setShiftKeyDown(true);
      use(player, ItemStack.f_41583_, pet);
      assertTrue(pet.waiting() && pet.phraseKey().startsWith("say.jalveza.wait.") && said(player).equals(text("wait")));
      world.tick(120);
      use(player, ItemStack.f_41583_, pet);
      assertFalse(pet.waiting() || !pet.phraseKey().startsWith("say.jalveza.follow.") || !said(player).equals(text("follow")));
      // This use sets it back to waiting. With three more chestlings following, a fourth follower
      // is refused with follow_limit, so it keeps waiting.
      use(player, ItemStack.f_41583_, pet);
      hold(player, hearts(3));
      for (int i = 1; i < 4; i++)
         world.awaken(player, 3 * i);
      use(player, ItemStack.f_41583_, pet);
      assertTrue(pet.waiting());
      assertEquals(text("follow_limit"), said(player));
      hold(player, new ItemStack(Items.APPLE));
      // An unrelated item is passed on.
      assertEquals("PASS", use(player, pet).name());
   }

   @Test
   void dyesPickOrCycleTheSkin() {
      player.setShiftKeyDown(true);
      Item[] dyes = { Items.f_42535_, Items.f_42489_, Items.f_42493_, Items.f_42492_, Items.RED_DYE, Items.RED_DYE };
      // The four dyes set skins 0 to 3 directly; red dye then steps the skin onward, wrapping from
      // 3 to 0 and then to 1.
      for (int i = 0; i < dyes.length; i++) {
         use(player, new ItemStack(dyes[i]), pet);
         assertEquals(new int[] { 0, 1, 2, 3, 0, 1 }[i], pet.skin());
      }
      // Skin 1 is announced as Sakura.
      assertEquals("Skin: Sakura", said(player));
   }

   @Test
   void anUnownedChestlingIsClaimedWithAHeart() {
      var ground = new BlockPos(0, 0, 3);
      world.level.m_7731_(ground, Blocks.STONE.m_49966_(), 3);
      // An egg used on the stone at (0, 0, 3) spawns a chestling with no owner. Claiming it takes
      // a heart and sets heartPaid only in survival, so in creative the player keeps both hearts.
      for (GameType mode : new GameType[] { GameType.SURVIVAL, GameType.CREATIVE }) {
         player.setGameMode(mode);
         hold(player, new ItemStack(Jalveza.EGG.get()));
         player.useItemOn(ground);
         var wild = pet(world.level);
         assertTrue(wild.ownerId().isEmpty());
         use(player, hearts(2), wild);
         assertTrue(wild.ownedBy(player));
         assertEquals(mode == GameType.SURVIVAL ? 1 : 2, player.m_21205_().m_41613_());
         assertEquals(mode == GameType.SURVIVAL, wild.heartPaid);
      }
   }

   @Test
   void anyoneMayNameItButOnlyTheOwnerLeashesIt() {
      var other = world.player(.5, 2, 0);
      // Another player may name it, and the name tag is used up.
      use(other, new ItemStack(Items.f_42656_).setHoverName(Component.literal("Rex")), pet);
      assertEquals("Rex", pet.m_5446_().getString());
      assertTrue(other.m_21205_().m_41619_());
      // Leashing is refused to the other player and allowed to the owner.
      assertFalse(pet.m_6785_(1000) || pet.m_6573_(other));
      assertTrue(pet.m_6573_(player));
   }
}
