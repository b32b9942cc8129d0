package com.obleto.mixin;

import com.obleto.ChaosConfig;
import com.obleto.Randomizer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.NaturalSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Swaps naturally spawned mobs: the mob that natural spawning created and placed is added as a random one.
 */
@Mixin(NaturalSpawner.class)
abstract class NaturalSpawnerMixin {

    @ModifyArg(method = "spawnCategoryForPosition", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/server/level/ServerLevel;addFreshEntityWithPassengers(Lnet/minecraft/world/entity/Entity;)V"))
    private static Entity obleTo$randomizeMob(Entity mob) {
        // The config is read on every call, so a change applies to later spawns.
        return ChaosConfig.get().randomizeMobs ? Randomizer.mob((ServerLevel) mob.level(), mob) : mob;
    }
}
