// Stand-in for Minecraft's item data component types.
package net.minecraft.core.component;

public final class DataComponents {
  public static final String UNBREAKABLE = "unbreakable";
}
