// Stand-in for Minecraft.
package net.minecraft.util;

/**
 * This is a subclass of java.util.Random here, while Minecraft's RandomSource is an interface.
 */
public class RandomSource extends java.util.Random {
  public static RandomSource create() { return new RandomSource(); }
}
