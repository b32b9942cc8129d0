// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(Identifier id, Supplier<T> factory, MobCategory getCategory, boolean canSummon) {
  static {
    register("zombie", Mob::new, MobCategory.MONSTER, true);
    register("skeleton", Mob::new, MobCategory.MONSTER, true);
    register("pig", Mob::new, MobCategory.CREATURE, true);
    register("armor_stand", LivingEntity::new, MobCategory.MISC, true);
  }

  public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, MobCategory.MISC, true);
  public static final EntityType<Player> PLAYER = register("player", Player::new, MobCategory.MISC, false);

  private static <T extends Entity> EntityType<T> register(String name, Supplier<T> factory, MobCategory category, boolean canSummon) {
    EntityType<T> type = new EntityType<>(Identifier.parse(name), factory, category, canSummon);
    BuiltInRegistries.ENTITY_TYPE.register(type.id, type, Set.of());
    return type;
  }

  public boolean canSpawn(ServerLevel level) { return getCategory != MobCategory.CREATURE || level == level.getServer().overworld(); }
  public String toString() { return id.toString(); }

  public T create(Level level, EntitySpawnReason reason) {
    T entity = factory.get();
    entity.type = this;
    entity.level = level;
    return entity;
  }

  /**
   * The entity always faces yaw 0 here, while Minecraft gives a spawned entity a random yaw.
   */
  public T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
    T entity = create(level, reason);
    entity.snapTo(pos.x() + 0.5D, pos.y(), pos.z() + 0.5D, 0.0F, 0.0F);
    level.addFreshEntity(entity);
    return entity;
  }
}
