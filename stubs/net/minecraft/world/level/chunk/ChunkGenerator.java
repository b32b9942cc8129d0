// Stand-in for Minecraft.
package net.minecraft.world.level.chunk;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.structure.StructureSet.StructureSelectionEntry;

public class ChunkGenerator {
  public StructureSelectionEntry tryGenerateStructure(StructureSelectionEntry entry, StructureManager manager, RegistryAccess access) {
    // Returns entry unchanged; generates nothing.
    return entry;
  }
}
