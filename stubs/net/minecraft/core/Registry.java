// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public class Registry<T> {
  private final Map<Identifier, Holder.Reference<T>> entries = new LinkedHashMap<>();

  public static <T> T register(Registry<T> registry, ResourceKey<T> key, T value) {
    registry.register(key.location(), value, Set.of());
    return value;
  }

  /**
   * A repeated id silently replaces the earlier entry here, whereas Minecraft's registry rejects
   * duplicates.
   */
  public void register(Identifier id, T value, Set<Identifier> tags) { entries.put(id, new Holder.Reference<>(id, value, tags)); }
  public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(entries.get(id)); }
  public Stream<Holder.Reference<T>> listElements() { return entries.values().stream(); }
  public Stream<T> stream() { return listElements().map(Holder::value); }
}
