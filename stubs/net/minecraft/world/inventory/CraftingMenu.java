// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public class CraftingMenu {
  /**
   * Just stores result; no recipe lookup.
   */
  public static void slotChangedCraftingGrid(ServerLevel level, ResultContainer resultSlots, ItemStack result) {
    resultSlots.setItem(0, result);
  }
}
