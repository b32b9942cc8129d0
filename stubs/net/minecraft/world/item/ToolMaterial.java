// Stand-in for Minecraft's tool materials.
package net.minecraft.world.item;

public enum ToolMaterial {
  IRON,
  DIAMOND,
  GOLD
}
