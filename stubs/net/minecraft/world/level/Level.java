// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface Level {
  default boolean isClientSide() { return !(this instanceof ServerLevel); }
}
