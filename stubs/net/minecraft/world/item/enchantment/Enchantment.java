// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

public record Enchantment(Set<String> tools, int getMaxLevel, String exclusiveSet) {
  public static boolean areCompatible(Holder<Enchantment> first, Holder<Enchantment> second) {
    // Compares names, unlike Minecraft's two-way exclusive-set membership check.
    return !first.equals(second) && !first.value().exclusiveSet.equals(second.value().exclusiveSet);
  }

  public boolean canEnchant(ItemStack stack) { return tools.contains(stack.getItem().getTool()); }
  public int getMinLevel() { return 1; }
}
