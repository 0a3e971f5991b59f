// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractContainerMenu {
   public final int containerId;
   /** The title the client's screen shows, set by ServerPlayer.openMenu. */
   public Component title;
   protected AbstractContainerMenu(int containerId) { this.containerId = containerId; }
   public abstract boolean stillValid(Player player);

   public abstract void removed(Player player);
}
