// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
  /**
   * These registries start empty here, while in Minecraft they hold every built-in item and entity
   * type.
   */
  public static final Registry<Item> ITEM = new Registry<>();
  public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
}
