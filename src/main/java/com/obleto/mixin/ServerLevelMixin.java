package com.obleto.mixin;

import com.obleto.ChaosConfig;
import com.obleto.DropMilestones;
import com.obleto.Randomizer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Swaps physical drops: an item entity added to a server level gets a random stack and counts as a random drop.
 */
@Mixin(ServerLevel.class)
abstract class ServerLevelMixin {

    @Inject(method = "addFreshEntity", at = @At("HEAD"))
    private void obleTo$randomizeDrop(Entity entity, CallbackInfoReturnable<Boolean> info) {
        // The config is read on every call, so a change applies to later drops.
        if (entity instanceof ItemEntity drop && ChaosConfig.get().randomizeDrops) {
            ServerLevel level = (ServerLevel) (Object) this;
            drop.setItem(Randomizer.item(drop.getItem(), level.getRandom()));
            DropMilestones.onRandomPhysicalDrop(level, drop.getX(), drop.getY(), drop.getZ());
        }
    }
}
