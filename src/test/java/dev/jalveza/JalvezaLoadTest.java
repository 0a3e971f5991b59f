/*
 * Checks what loading the mod registers: the chest heart with a stack size of 16, the chestling
 * entity type and its spawn egg, the type's size and four attribute values, a sound for each voice
 * line, and a creative tab holding the heart and then the egg.
 */
package dev.jalveza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.Test;

class JalvezaLoadTest {
   @Test
   void loadingRegistersTheHeartEggChestlingVoicesAndTab() {
      var world = new World();
      var heart = ForgeRegistries.ITEMS.getValue(Jalveza.id("chest_heart"));
      assertEquals(16, heart.getMaxStackSize());
      var type = Jalveza.CHESTLING.get();
      assertEquals(type, ForgeRegistries.ENTITY_TYPES.getValue(Jalveza.id("chestling")));
      var egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.getValue(Jalveza.id("chestling_spawn_egg"));
      assertEquals(type, egg.getType());
      assertEquals(new EntityDimensions(.9F, 1.125F), type.getDimensions());
      var pet = type.m_20615_(world.level);
      // The four attributes are read in the listed order, so reordering them changes which value
      // must be 60, 0.27, 32 or 0.35.
      assertEquals(List.of(60.0, .27, 32.0, .35),
         Stream.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_, Attributes.f_22278_)
            .map(attribute -> pet.m_21051_(attribute).getValue()).toList());
      // Nine hurt sounds numbered 0 to 9 without 3, plus three each for open, wait and follow.
      var voices = Stream.concat(Stream.of(0, 1, 2, 4, 5, 6, 7, 8, 9).map(n -> "hurt_" + n),
         Stream.of("open", "wait", "follow").flatMap(group -> Stream.of(0, 1, 2).map(n -> group + "_" + n)));
      voices.forEach(voice -> assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(Jalveza.id("voice." + voice)), voice));
      var tab = Registry.of(Registries.f_279569_).getValue(Jalveza.id("main"));
      // Order matters here: the heart first, then the egg, and nothing else.
      assertEquals(List.of(heart, egg), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
   }
}
