// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Set;
import net.minecraft.resources.Identifier;

public interface Holder<T> {
  T value();

  /**
   * Takes an Identifier here, not a TagKey as in Minecraft.
   */
  boolean is(Identifier tag);

  record Reference<T>(Identifier id, T value, Set<Identifier> tags) implements Holder<T> {
    public boolean is(Identifier tag) { return tags.contains(tag); }
    public String toString() { return id.toString(); }
  }
}
