// Stand-in for Minecraft's ChestMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ChestMenu extends AbstractContainerMenu {
   private final Container container;
   private final int rows;

   /**
    * No menu type or slots are kept here, unlike Minecraft's menu.
    */
   public ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
      super(containerId);
      if (container.m_6643_() < rows * 9)
         throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than " + rows * 9);
      this.container = container;
      this.rows = rows;
      container.m_5856_(inventory.player);
   }

   public static ChestMenu m_39237_(int containerId, Inventory inventory, Container container) {
      return new ChestMenu(containerId, inventory, container, 3);
   }

   public static ChestMenu m_39246_(int containerId, Inventory inventory, Container container) {
      return new ChestMenu(containerId, inventory, container, 6);
   }

   public int getRowCount() { return rows; }
   public boolean stillValid(Player player) { return container.m_6542_(player); }
   public void removed(Player player) { container.m_5785_(player); }
}
