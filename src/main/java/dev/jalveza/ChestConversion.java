/*
 * Turns a placed chest, single or double, into a pet entity that carries its items, and turns that
 * pet back into chest blocks. awaken checks each chest half for permission, block type, open count
 * and lock, and requires a full-size container. It then copies the slots into a new entity, and
 * only once that entity is added does it clear and remove the blocks and take one heart. restore
 * searches two heights and four directions for room and refuses spots beside other chests. It
 * places the blocks, copies the slots back, discards the pet and returns a heart if one was
 * charged.
 */
package dev.jalveza;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.Vec3;

/** The conversion boundary: awakening chests into jalveza and restoring
 *  jalveza back into chests. */
public final class ChestConversion {
   private ChestConversion() {
   }

   /**
    * Shows the translated key to the player and yields FAIL, so a caller can report and abort in a
    * single return.
    */
   private static InteractionResult deny(Player player, String key) {
      player.m_5661_(Component.m_237115_(key), true);
      return InteractionResult.FAIL;
   }

   public static InteractionResult awaken(ServerLevel level, BlockPos clicked, Player player, ItemStack heart) {
      BlockState state = level.m_8055_(clicked);
      if (!state.m_60713_(Blocks.f_50087_)) {
         return InteractionResult.PASS;
      } else if (heart.m_41619_() || !heart.m_150930_(Jalveza.HEART.get())) {
         return InteractionResult.FAIL;
      } else if (player.m_5833_()) {
         return InteractionResult.FAIL;
      } else {
         // Any type other than SINGLE marks half of a double chest, and the other half lies one
         // step toward the direction m_51584_ gives for this state.
         boolean large = state.m_61143_(ChestBlock.f_51479_) != ChestType.SINGLE;
         BlockPos other = large ? clicked.m_121945_(ChestBlock.m_51584_(state)) : clicked;
         List<BlockPos> ends = large ? List.of(clicked, other) : List.of(clicked);

         // Each half must pass every check, and the first failing check ends the call with its own
         // message.
         for(BlockPos pos : ends) {
            if (!level.m_7966_(player, pos) || !player.m_36204_(pos, Direction.UP, heart)) {
               return deny(player, "message.jalveza.protected");
            }

            if (!(level.m_7702_(pos) instanceof ChestBlockEntity chest)) {
               return deny(player, "message.jalveza.invalid_pair");
            }

            if (!level.m_8055_(pos).m_60713_(Blocks.f_50087_)) {
               return deny(player, "message.jalveza.invalid_pair");
            }

            // A non-zero value here is paired with the close_first message, so an opened chest is
            // not converted.
            if (ChestBlockEntity.m_59086_(level, pos) != 0) {
               return deny(player, "message.jalveza.close_first");
            }

            // A chest whose saved data holds a non-empty Lock string is refused.
            if (!chest.m_187482_().m_128461_("Lock").isEmpty()) {
               return deny(player, "message.jalveza.locked");
            }

            chest.m_59640_(player);
         }

         // The combined container must have 54 slots for a pair or 27 for a single; a null
         // container or any other size counts as an invalid pair.
         Container contents = ChestBlock.m_51511_((ChestBlock)Blocks.f_50087_, state, level, clicked, true);
         if (contents != null && contents.m_6643_() == (large ? 54 : 27)) {
            ChestlingEntity pet = Jalveza.CHESTLING.get().m_20615_(level);
            if (pet == null) {
               return InteractionResult.FAIL;
            } else {
               pet.configure(large, player.m_20148_());
               // Records whether a heart is charged, so restore later refunds only a heart that
               // was actually spent.
               pet.heartPaid = !player.m_150110_().f_35937_;
               // If the player already has three or more following pets, the new one starts out
               // waiting.
               pet.setWaiting(ChestlingEntity.followingCount(player) >= 3);
               // For a pair the position is the average of both halves' vectors, so halves one
               // block apart on x put the pet half a block between them.
               Vec3 center = Vec3.m_82539_(clicked);
               if (large) {
                  center = center.m_82549_(Vec3.m_82539_(other)).m_82490_(0.5);
               }

               // Yaw is the player's yaw plus 180 degrees.
               pet.m_7678_(center.f_82479_, center.f_82480_, center.f_82481_, player.m_146908_() + 180.0F, 0.0F);
               ChestBlockEntity original = (ChestBlockEntity)level.m_7702_(clicked);
               if (original != null && original.m_8077_()) {
                  pet.m_6593_(original.m_7770_());
               }

               // The pet gets copies of each stack, and the chest keeps its originals until the
               // spawn succeeds, so a failed spawn loses no items.
               for(int slot = 0; slot < contents.m_6643_(); ++slot) {
                  pet.m_6836_(slot, contents.m_8020_(slot).m_41777_());
               }

               if (!level.m_7967_(pet)) {
                  return deny(player, "message.jalveza.spawn_failed");
               } else {
                  // Only after the pet is in the world are the chest slots cleared and both blocks
                  // removed, so the items never exist in both places.
                  contents.m_6211_();
                  for(BlockPos p : ends) {
                     level.m_7471_(p, false);
                  }

                  // The heart stack shrinks by one only when the cost was charged.
                  if (pet.heartPaid) {
                     heart.m_41774_(1);
                  }

                  level.m_5594_(null, pet.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.7F, large ? 0.7F : 1.1F);
                  level.m_8767_(ParticleTypes.f_123750_, center.f_82479_, center.f_82480_ + 0.8, center.f_82481_, 5, 0.4, 0.2, 0.4, 0.02);
                  player.m_5661_(Component.m_237115_(pet.waiting() ? "message.jalveza.awake_waiting" : "message.jalveza.awake"), true);
                  return InteractionResult.SUCCESS;
               }
            }
         } else {
            return deny(player, "message.jalveza.invalid_pair");
         }
      }
   }

   /**
    * All six conditions must hold, and the last two are the same permission checks awaken applies
    * to each chest half.
    */
   private static boolean canPlace(ServerLevel level, BlockPos pos, Player player) {
      return level.m_6857_().m_61937_(pos) && level.m_46805_(pos) && level.m_8055_(pos).m_247087_() && level.m_6425_(pos).m_76178_() && level.m_7966_(player, pos) && player.m_36204_(pos, Direction.UP, player.m_21205_());
   }

   public static boolean restore(ChestlingEntity pet, Player player) {
      if (!(pet.m_9236_() instanceof ServerLevel level)) {
         return false;
      } else if (pet.ownedBy(player) && !pet.m_213877_()) {
         // Restoring while anyone views the pet's inventory is refused.
         if (pet.viewers() > 0) {
            deny(player, "message.jalveza.close_first");
            return false;
         } else {
            BlockPos first = null;
            BlockPos second = null;
            // Four candidate directions built from this one are tried at the pet's height and then
            // one block higher, and the first fit ends the labelled loop.
            Direction facing = player.m_6350_().m_122424_();
            placement:
            for(int upward : new int[]{0, 1}) {
               for(Direction candidate : new Direction[]{facing, facing.m_122427_(), facing.m_122428_(), facing.m_122424_()}) {
                  BlockPos a = pet.m_20183_().m_6630_(upward);
                  // The second half sits beside the first along m_122427_ of the candidate, and
                  // the candidate that fits becomes the chest's facing.
                  BlockPos b = a.m_121945_(candidate.m_122427_());
                  if (canPlace(level, a, player) && (!pet.large() || canPlace(level, b, player))) {
                     first = a;
                     second = b;
                     facing = candidate;
                     break placement;
                  }
               }
            }

            if (first == null) {
               deny(player, "message.jalveza.no_room");
               return false;
            } else {
               // Any chest beside either new block, other than the pet's own second half, stops
               // the restore.
               for(Direction side : Direction.Plane.HORIZONTAL) {
                  BlockPos n = first.m_121945_(side);
                  if ((!pet.large() || !n.equals(second)) && level.m_8055_(n).m_60713_(Blocks.f_50087_)) {
                     deny(player, "message.jalveza.near_chest");
                     return false;
                  }

                  if (pet.large()) {
                     n = second.m_121945_(side);
                     if (!n.equals(first) && level.m_8055_(n).m_60713_(Blocks.f_50087_)) {
                        deny(player, "message.jalveza.near_chest");
                        return false;
                     }
                  }
               }

               // For a pair the first block is LEFT and the second is RIGHT, both with the chosen
               // facing.
               BlockState firstState = Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, facing).m_61124_(ChestBlock.f_51479_, pet.large() ? ChestType.LEFT : ChestType.SINGLE);
               BlockState secondState = firstState.m_61124_(ChestBlock.f_51479_, ChestType.RIGHT);
               // If the second half cannot be set, the first is removed so that no lone half is
               // left behind.
               if (!level.m_7731_(first, firstState, 2)) {
                  return false;
               } else if (pet.large() && !level.m_7731_(second, secondState, 2)) {
                  level.m_7471_(first, false);
                  return false;
               } else {
                  Container contents = ChestBlock.m_51511_((ChestBlock)Blocks.f_50087_, firstState, level, first, true);
                  // The slot counts must match exactly; otherwise both new blocks are removed and
                  // the pet stays as it is.
                  if (contents != null && contents.m_6643_() == pet.m_6643_()) {
                     for(int slot = 0; slot < pet.m_6643_(); ++slot) {
                        contents.m_6836_(slot, pet.m_8020_(slot).m_41777_());
                     }

                     contents.m_6596_();
                     if (pet.m_8077_()) {
                        if (level.m_7702_(first) instanceof ChestBlockEntity newChest) {
                           newChest.m_58638_(pet.m_7770_());
                        }
                     }

                     // The refund flag is read before the pet is cleared and discarded.
                     boolean refund = pet.heartPaid;
                     pet.m_6211_();
                     pet.m_146870_();
                     level.m_46672_(first, Blocks.f_50087_);
                     if (pet.large()) {
                        level.m_46672_(second, Blocks.f_50087_);
                     }

                     // A heart is returned only if one was charged and the restoring player does
                     // not have the ability flag that skipped the cost.
                     if (refund && !player.m_150110_().f_35937_) {
                        player.m_150109_().m_150079_(new ItemStack(Jalveza.HEART.get()));
                     }

                     level.m_5594_(null, first, SoundEvents.f_11747_, SoundSource.BLOCKS, 0.8F, 0.8F);
                     player.m_5661_(Component.m_237115_("message.jalveza.restored"), true);
                     return true;
                  } else {
                     level.m_7471_(first, false);
                     if (pet.large()) {
                        level.m_7471_(second, false);
                     }

                     return false;
                  }
               }
            }
         }
      } else {
         return false;
      }
   }
}
