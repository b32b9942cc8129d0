// Stand-in for Minecraft's enchantment tags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public final class EnchantmentTags {
  public static final Identifier CURSE = Identifier.parse("curse");
}
