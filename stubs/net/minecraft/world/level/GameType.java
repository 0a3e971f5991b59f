// Stand-in for Minecraft's GameType.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.*;

public enum GameType {
   SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

   /**
    * Sets fewer ability flags than the game does.
    */
   public void updatePlayerAbilities(Abilities abilities) {
      abilities.f_35937_ = this == CREATIVE;
      abilities.f_35938_ = this == SURVIVAL || this == CREATIVE;
   }
}
