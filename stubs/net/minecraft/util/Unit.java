// Stand-in for Minecraft's unit value.
package net.minecraft.util;

public enum Unit {
  INSTANCE
}
