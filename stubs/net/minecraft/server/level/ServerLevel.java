// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public record ServerLevel(MinecraftServer getServer, String name, RandomSource getRandom, List<Entity> entities) implements Level {
  public RegistryAccess registryAccess() { return getServer.registryAccess(); }
  /**
   * Adds the entity with no checks, unlike Minecraft, which can refuse it.
   */
  public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
  public void addFreshEntityWithPassengers(Entity entity) { addFreshEntity(entity); }
  public String toString() { return name; }

  public List<Entity> getAllEntities() {
    entities.removeIf(entity -> !entity.isAlive());
    return List.copyOf(entities);
  }
}
