// Stand-in for Minecraft.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier location) {
  /**
   * The registry argument is ignored here, unlike Minecraft.
   */
  public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    return new ResourceKey<>(location);
  }
}
