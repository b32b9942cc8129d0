// Stand-in for Minecraft.
package net.minecraft.core.component;

public final class DataComponents {
  public static final String UNBREAKABLE = "unbreakable";
}
