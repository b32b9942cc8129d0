// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface Level {
  default boolean isClientSide() { return !(this instanceof ServerLevel); }
}
