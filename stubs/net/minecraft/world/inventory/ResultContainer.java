// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class ResultContainer {
  private final ItemStack[] items = {ItemStack.EMPTY};

  public ItemStack getItem(int slot) { return items[slot]; }
  /**
   * Any slot but 0 throws here, while Minecraft's ResultContainer ignores the index and always
   * uses its single slot.
   */
  public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
