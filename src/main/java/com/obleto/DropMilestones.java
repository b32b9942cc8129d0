/*
 * Counts random physical drops across the whole server and, on every Nth one (N being
 * dropsPerMobSpawn, at least 1), asks the server to spawn a random mob at the drop position. The
 * shared counter is a static AtomicLong that ObleTo resets when a server starts. Each mob spawned
 * this way gets an entity tag, and trySpawn counts live tagged entities in every level first, so
 * maximumDropSpawnedMobs caps how many exist at once.
 */
package com.obleto;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;

public final class DropMilestones {

    private static final String MOB_TAG = ObleTo.MOD_ID + ".drop_milestone_mob";

    private static final AtomicLong DROP_COUNT = new AtomicLong();

    private DropMilestones() {
    }

    public static void reset() {
        DROP_COUNT.set(0L);
    }

    public static void onRandomPhysicalDrop(ServerLevel level, double x, double y, double z) {
        int interval = Math.max(1, ChaosConfig.get().dropsPerMobSpawn);
        // With an interval of 100, drops 1 to 99 return here and drop 100, 200 and so on go on.
        // The counter advances even when the cap later refuses the spawn.
        if (DROP_COUNT.incrementAndGet() % interval != 0L) {
            return;
        }

        // The spawn is handed to the server's executor rather than done inline. Only the
        // coordinates are captured, turned into a block position.
        level.getServer().execute(() -> trySpawn(level, BlockPos.containing(x, y, z)));
    }

    private static void trySpawn(ServerLevel level, BlockPos position) {
        int alive = 0;
        for (ServerLevel serverLevel : level.getServer().getAllLevels()) {
            for (Entity entity : serverLevel.getAllEntities()) {
                if (entity.isAlive() && entity.entityTags().contains(MOB_TAG)) {
                    alive++;
                }
            }
        }
        // A configured maximum of 0 or below blocks every spawn, because alive is never negative.
        if (alive >= Math.max(0, ChaosConfig.get().maximumDropSpawnedMobs)) {
            return;
        }

        // The MISC category is excluded along with types that cannot be summoned or cannot spawn
        // in this level.
        List<EntityType<?>> choices = BuiltInRegistries.ENTITY_TYPE.stream()
                .filter(EntityType::canSummon)
                .filter(candidate -> candidate.getCategory() != MobCategory.MISC)
                .filter(candidate -> candidate.canSpawn(level))
                .toList();

        // Picks are random with replacement, at most 32 of them and never more than the list size,
        // so an empty list skips the loop. A pick that throws or returns null moves on to the next
        // attempt. A non-Mob result is discarded. The first Mob is tagged and ends the search.
        for (int attempt = 0; attempt < Math.min(32, choices.size()); attempt++) {
            EntityType<?> type = choices.get(level.getRandom().nextInt(choices.size()));
            Entity entity;
            try {
                entity = type.spawn(level, position.above(), EntitySpawnReason.TRIGGERED);
            } catch (RuntimeException ignored) {
                continue;
            }

            if (entity instanceof Mob) {
                entity.addTag(MOB_TAG);
                return;
            }
            if (entity != null) {
                entity.discard();
            }
        }
    }
}
