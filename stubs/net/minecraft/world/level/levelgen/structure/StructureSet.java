// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.Holder;

/**
 * This holds no structures or placement, while Minecraft's StructureSet is a record of weighted
 * entries and a placement.
 */
public final class StructureSet {
  public static StructureSelectionEntry entry(Holder<Structure> structure, int weight) { return new StructureSelectionEntry(structure, weight); }

  public record StructureSelectionEntry(Holder<Structure> structure, int weight) {
  }
}
