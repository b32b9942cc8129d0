// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;

public final class NaturalSpawner {
  /**
   * Spawns one mob without Minecraft's spawn-rule and group checks.
   */
  public static void spawnCategoryForPosition(EntityType<?> type, ServerLevel level, BlockPos pos) {
    Entity mob = type.create(level, EntitySpawnReason.NATURAL);
    mob.snapTo(pos.x() + 0.5D, pos.y(), pos.z() + 0.5D, level.getRandom().nextFloat() * 360.0F, 0.0F);
    level.addFreshEntityWithPassengers(mob);
  }
}
