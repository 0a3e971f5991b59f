/*
 * Checks a chestling's life in the world once it is awake: following its owner, standing still for
 * several reasons, picking up items, reacting to hits, dropping its loot on death, changing
 * dimension with its owner, and surviving a save and load. Each test awakens a chest at the origin
 * for a player at x 0.5, z 3.5, who keeps one heart. It then moves the player, ticks both levels
 * through World and reads the chestling's navigation, inventory and fields.
 */
package dev.jalveza;

import static dev.jalveza.World.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.Test;

class ChestlingLifeTest {
   final World world = new World();
   final ServerPlayer player = world.player(.5, 3.5, 2);
   final ChestlingEntity pet = world.awaken(player, 0);

   /**
    * Lays a 13 by 13 stone floor at y -1, centred on x and on z 0, for a teleport to land on.
    */
   static void floor(ServerLevel level, int x) {
      for (int dx = -6; dx <= 6; dx++)
         for (int z = -6; z <= 6; z++)
            level.m_7731_(new BlockPos(x + dx, -1, z), Blocks.STONE.m_49966_(), 3);
   }

   /**
    * Ticks ten times and reports whether its navigation has nothing left to do.
    */
   boolean standsStill() {
      world.tick(10);
      return pet.m_21573_().isDone();
   }

   @Test
   void itPathsToItsOwnerAndTeleportsWhenFarBehind() {
      // Ten blocks away it walks toward the player's block; five blocks away it stays put.
      player.m_6021_(.5, 0, 10.5);
      assertFalse(standsStill());
      assertEquals(player.m_20183_(), pet.m_21573_().getTargetPos());
      player.m_6021_(.5, 0, 5.5);
      assertTrue(standsStill());
      // At x 30.5 the player is about thirty blocks off. Within 20 ticks the chestling arrives
      // within six blocks (squared distance 36), in an air block over the stone floor rather than
      // inside the stone at (33, 0, 0).
      floor(world.level, 30);
      world.level.m_7731_(new BlockPos(33, 0, 0), Blocks.STONE.m_49966_(), 3);
      player.m_6021_(30.5, 0, .5);
      world.tick(20);
      assertTrue(pet.m_20280_(player) < 36 && world.level.m_8055_(pet.m_20183_()).m_60713_(Blocks.AIR)
         && world.level.m_8055_(pet.m_20183_().m_7495_()).m_60713_(Blocks.STONE));
   }

   @Test
   void itStaysWhileWaitingScaredOpenOrWithItsOwnerAway() {
      player.m_6021_(.5, 0, 10.5);
      pet.setWaiting(true);
      assertTrue(standsStill());
      pet.setWaiting(false);
      assertFalse(standsStill());
      // A hit scares it into standing still; the 30 ticks that follow let the scare run out before
      // the next case.
      pet.m_6469_(new DamageSource(null), 1);
      assertTrue(standsStill());
      world.tick(30);
      // After m_5856_ with the player it stands still, until m_5785_ with the same player lets it
      // move again.
      pet.m_5856_(player);
      assertTrue(standsStill());
      pet.m_5785_(player);
      assertFalse(standsStill());
      // It also stays put once its owner has been removed from the server.
      world.server.m_6846_().remove(player);
      assertTrue(standsStill());
   }

   @Test
   void itEatsWhatLiesNextToItWhileThereIsRoom() {
      // Slots 0 to 24 hold full stone and slot 26 holds sixty apples, which leaves slot 25 empty
      // and room for four more apples.
      for (int slot = 0; slot < 25; slot++)
         pet.m_6836_(slot, new ItemStack(Items.STONE, 64));
      pet.m_6836_(26, new ItemStack(Items.APPLE, 60));
      var diamonds = new ItemEntity(world.level, .5, 0, .9, new ItemStack(Items.DIAMOND, 3));
      var apples = new ItemEntity(world.level, .1, 0, .5, new ItemStack(Items.APPLE, 10));
      world.level.m_7967_(diamonds);
      world.level.m_7967_(apples);
      world.tick(5);
      // The three diamonds fill slot 25 and four of the ten apples top slot 26 up to 64. Six
      // apples stay on the ground because the inventory is full.
      assertEquals("3 minecraft:diamond 64 minecraft:apple 6", pet.m_8020_(25) + " " + pet.m_8020_(26) + " "
         + apples.m_32055_().m_41613_());
      assertTrue(diamonds.m_213877_());
      world.tick(6);
      // Six ticks later it is still biting, with the lid partly open.
      assertTrue(pet.biting() > 0 && pet.lid > .2 && pet.lid < .55);
   }

   @Test
   void aHitMakesItCryFlinchAndLookAtTheAttacker() {
      // Ninety fresh chestlings each say one of the nine voiced phrases and are then hit. Each cry
      // must be a voiced phrase different from the one just said.
      for (int i = 0; i < 90; i++) {
         var other = Jalveza.CHESTLING.get().m_20615_(world.level);
         other.say(Jalveza.VOICED[i % 9]);
         other.m_6469_(new DamageSource(player), 1);
         assertNotEquals(Jalveza.VOICED[i % 9], other.phrase());
         assertTrue(IntStream.of(Jalveza.VOICED).anyMatch(voice -> voice == other.phrase()));
      }
      pet.m_6469_(new DamageSource(player), 1);
      int cry = pet.phrase();
      // The cry plays as the sound voice.hurt_ followed by the phrase number.
      assertTrue(world.level.sounds.stream().anyMatch(sound -> sound.getLocation().path().equals("voice.hurt_" + cry)));
      assertEquals(30, pet.scared());
      // It looks toward the attacker's x.
      assertEquals(player.getX(), pet.m_21563_().getWanted().f_82479_);
      world.tick(10);
      // A second hit ten ticks later, while it is still scared, keeps the same cry. Forty ticks
      // after the first hit, the scare is over.
      pet.m_6469_(new DamageSource(player), 1);
      assertEquals(cry, pet.phrase());
      world.tick(30);
      assertEquals(0, pet.scared());
   }

   /**
    * The string form of each item lying within two blocks of the origin.
    */
   List<String> drops() {
      return world.level.m_6443_(ItemEntity.class, new AABB(-2, -2, -2, 2, 2, 2), item -> true).stream()
         .map(item -> item.m_32055_().toString()).toList();
   }

   @Test
   void itDropsItsItemsChestsAndHeartOnce() {
      pet.m_6836_(3, new ItemStack(Items.DIAMOND, 5));
      pet.m_6469_(new DamageSource(player), 1000);
      assertFalse(pet.m_6084_());
      assertEquals(List.of("5 minecraft:diamond", "1 minecraft:chest", "1 jalveza:chest_heart"), drops());
      // A second death call drops nothing more. The large chestling comes straight from the entity
      // type, so it adds only its two chests and no heart.
      pet.m_7472_(new DamageSource(null), 0, false);
      var large = Jalveza.CHESTLING.get().m_20615_(world.level);
      large.configure(true, null);
      large.m_6469_(new DamageSource(null), 1000);
      assertEquals("2 minecraft:chest", drops().get(3));
      assertEquals(4, drops().size());
   }

   @Test
   void followersChangeLevelWithTheirOwner() {
      // A waiting chestling at x 4 stays behind. The follower reappears in the nether next to its
      // owner, with the same UUID and contents, and its old entity is removed.
      var waiting = world.awaken(player, 4);
      waiting.setWaiting(true);
      pet.m_6836_(0, new ItemStack(Items.DIAMOND));
      floor(world.nether, 0);
      player.teleportTo(world.nether, .5, 0, .5, 0, 0);
      var arrived = World.pet(world.nether);
      assertEquals(pet.m_20148_() + " 1 minecraft:diamond", arrived.m_20148_() + " " + arrived.m_8020_(0));
      assertTrue(pet.m_213877_() && arrived.m_20280_(player) < 36);
      assertTrue(waiting.m_9236_() == world.level && !waiting.m_213877_());
   }

   @Test
   void savingAndLoadingKeepsItsState() {
      // Sets each saved field away from its default, then compares the loaded copy in order:
      // large, skin, waiting, owner, heartPaid, lootDropped, health and slot 40.
      pet.configure(true, player.m_20148_());
      pet.setSkin(2);
      pet.setWaiting(true);
      pet.lootDropped = true;
      pet.m_6836_(40, new ItemStack(Items.APPLE, 7));
      pet.m_21153_(40);
      var copy = Jalveza.CHESTLING.get().m_20615_(world.level);
      copy.load(pet.saveWithoutId(new CompoundTag()));
      assertEquals(List.of(true, 2, true, true, true, true, 40F, "7 minecraft:apple"),
         List.of(copy.large(), copy.skin(), copy.waiting(), copy.ownedBy(player), copy.heartPaid, copy.lootDropped,
            copy.getHealth(), copy.m_8020_(40).toString()));
      // A tag holding only a UUID loads with skin 0.
      var bare = new CompoundTag();
      bare.m_128362_("UUID", UUID.randomUUID());
      copy.load(bare);
      assertEquals(0, copy.skin());
   }
}
