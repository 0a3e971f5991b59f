/*
 * Checks that the mod's texts translate and its textures exist: a string that still contains
 * jalveza. is a key that did not resolve. The heart's tooltip must have three lines, in gold, gray
 * and dark gray.
 */
package dev.jalveza;

import static dev.jalveza.World.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.*;

import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

import org.junit.jupiter.api.Test;

class ResourcesTest {
   @Test
   void theHeartsTooltipIsGoldGrayAndDarkGray() {
      // Creating a World loads the mod, which the heart lookup needs.
      new World();
      List<Component> tooltip = new ArrayList<>();
      Jalveza.HEART.get().m_7373_(hearts(1), null, tooltip, TooltipFlag.NORMAL);
      assertEquals(List.of(ChatFormatting.GOLD.getColor(), ChatFormatting.GRAY.getColor(), ChatFormatting.DARK_GRAY.getColor()),
         tooltip.stream().map(line -> line.getStyle().getColor().getValue()).toList());
      tooltip.forEach(line -> assertFalse(line.getString().contains("jalveza."), line.getString()));
   }

   @Test
   void everyTextResolvesAndEveryTextureExists() {
      var world = new World();
      var player = world.player(.5, 3.5, 2);
      var pet = world.awaken(player, 0);
      player.setShiftKeyDown(true);
      use(player, new ItemStack(Items.f_42489_), pet);
      assertEquals("Skin: Sakura", World.said(player));
      player.setGameMode(GameType.ADVENTURE);
      hold(player, hearts(1));
      world.awaken(player, 5);
      // Three messages so far: the awakening, the skin and the refusal in adventure mode.
      List<String> texts = new ArrayList<>(player.messages.stream().map(Component::getString).toList());
      // The nine voiced phrases plus phrases 11 to 18 give the 17 phrase texts.
      IntStream.concat(IntStream.of(Jalveza.VOICED), IntStream.rangeClosed(11, 18)).forEach(phrase -> {
         pet.say(phrase);
         texts.add(Component.m_237115_(pet.phraseKey()).getString());
      });
      texts.add(pet.m_5446_().getString());
      assertEquals(3 + 17 + 1, texts.size());
      texts.forEach(text -> assertFalse(text.contains("jalveza."), text));
      for (int skin = 0; skin < 4; skin++) {
         pet.setSkin(skin);
         // Each skin's texture path must resolve to a resource under /assets/jalveza/.
         var texture = world.renderer().m_5478_(pet);
         assertNotNull(getClass().getResource("/assets/jalveza/" + texture.path()), texture.toString());
      }
   }
}
