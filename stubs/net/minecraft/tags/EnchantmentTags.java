// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public final class EnchantmentTags {
  /**
   * This is a plain Identifier here, while Minecraft's CURSE is a TagKey of enchantments.
   */
  public static final Identifier CURSE = Identifier.parse("curse");
}
