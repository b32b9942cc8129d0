// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.*;

public record ItemStack(Item getItem, int getCount, ItemEnchantments getEnchantments) {
  public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

  public ItemStack(Item item, int count) { this(item, count, new ItemEnchantments()); }
  public boolean isEmpty() { return getItem == Items.AIR || getCount <= 0; }
  public boolean is(Item item) { return getItem == item; }
  /**
   * Overwrites any level; Minecraft keeps the higher one.
   */
  public void enchant(Holder<Enchantment> enchantment, int level) { getEnchantments.put(enchantment, level); }
  public String toString() { return getCount + " " + getItem + " " + getEnchantments; }
}
