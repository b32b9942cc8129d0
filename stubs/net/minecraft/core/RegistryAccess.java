// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;

public record RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) {
  public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
    // A missing registry gives NoSuchElementException here, while Minecraft throws
    // IllegalStateException.
    return (Registry<T>) Optional.ofNullable(registries.get(key)).orElseThrow();
  }
}
