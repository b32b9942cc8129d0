// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.level.Level;

public class Entity {
  private final Set<String> tags = new LinkedHashSet<>();
  EntityType<?> type;
  Level level;
  private double x, y, z;
  private float yRot, xRot;
  /**
   * A raw double array here rather than Minecraft's Vec3, and the setter keeps the very array it
   * is given.
   */
  private double[] deltaMovement = new double[3];
  private String customName;
  private boolean removed;

  public Level level() { return level; }
  public boolean isAlive() { return !removed; }
  public void discard() { removed = true; }
  public Set<String> entityTags() { return tags; }
  public boolean addTag(String tag) { return tags.add(tag); }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public float getYRot() { return yRot; }
  public float getXRot() { return xRot; }
  public double[] getDeltaMovement() { return deltaMovement; }
  public void setDeltaMovement(double[] deltaMovement) { this.deltaMovement = deltaMovement; }
  public boolean hasCustomName() { return customName != null; }
  public String getCustomName() { return customName; }
  public void setCustomName(String customName) { this.customName = customName; }

  public void snapTo(double x, double y, double z, float yRot, float xRot) {
    this.x = x;
    this.y = y;
    this.z = z;
    this.yRot = yRot;
    this.xRot = xRot;
  }

  public String toString() {
    return String.format("%s in %s at %.1f %.1f %.1f facing %.1f %.1f tags %s name %s", type, level, x, y, z, yRot, xRot,
        tags, customName);
  }
}
