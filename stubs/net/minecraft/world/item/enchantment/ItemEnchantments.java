// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import net.minecraft.core.Holder;

/**
 * This is a mutable map here, while Minecraft's ItemEnchantments is immutable and is changed
 * through a Mutable copy.
 */
public class ItemEnchantments extends LinkedHashMap<Holder<Enchantment>, Integer> {
  public int getLevel(Holder<Enchantment> enchantment) { return getOrDefault(enchantment, 0); }
}
