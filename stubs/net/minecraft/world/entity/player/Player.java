// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
  private ItemStack mainHandItem = ItemStack.EMPTY;

  public ItemStack getMainHandItem() { return mainHandItem; }
  /**
   * Minecraft's Player has no such setter; its held item is set through setItemInHand.
   */
  public void setMainHandItem(ItemStack item) { mainHandItem = item; }
}
