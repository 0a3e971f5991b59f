// Stand-in for Minecraft's Player; useItemOn and interactOn deliver the player's actions.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
   public final List<Component> messages = new ArrayList<>();
   public AbstractContainerMenu containerMenu;
   private final Inventory inventory = new Inventory(this);
   private final Abilities abilities = new Abilities();
   private GameType gameMode = GameType.SURVIVAL;
   public Player(Level level) { super(EntityType.PLAYER, level); }

   public void setGameMode(GameType mode) {
      gameMode = mode;
      mode.updatePlayerAbilities(abilities);
   }

   /**
    * Kept in messages here, while Minecraft's Player itself sends nothing.
    */
   public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
   public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }

   /**
    * Adventure-mode block rules are ignored, unlike Minecraft.
    */
   public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.f_35938_; }
   public Abilities m_150110_() { return abilities; }
   public Inventory m_150109_() { return inventory; }

   public ItemStack m_21120_(InteractionHand hand) {
      return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand;
   }

   public void setItemInHand(InteractionHand hand, ItemStack stack) {
      if (hand == InteractionHand.MAIN_HAND) inventory.setSelected(stack);
      else inventory.offhand = stack;
   }

   public void closeContainer() {
      if (containerMenu != null) containerMenu.removed(this);
      containerMenu = null;
   }

   public InteractionResult useItemOn(BlockPos pos) {
      return m_21205_().useOn(new UseOnContext(this, InteractionHand.MAIN_HAND, pos));
   }

   /** Uses the entity; when it does nothing, the hand's item is used on it. A spectator does neither. */
   public InteractionResult interactOn(Entity entity, InteractionHand hand) {
      if (m_5833_()) return InteractionResult.PASS;
      InteractionResult result = entity.interact(this, hand);
      if (result.consumesAction() || !(entity instanceof LivingEntity living)) return result;
      return m_21120_(hand).m_41647_(this, living, hand);
   }
}
