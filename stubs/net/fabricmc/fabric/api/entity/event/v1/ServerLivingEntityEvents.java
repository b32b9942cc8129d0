// Stand-in for Fabric API.
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public final class ServerLivingEntityEvents {
  /**
   * Typed as a BiConsumer here, not Fabric API's AfterDeath interface.
   */
  public static final Event<BiConsumer<LivingEntity, DamageSource>> AFTER_DEATH =
      new Event<>(listeners -> (entity, source) -> listeners.forEach(listener -> listener.accept(entity, source)));
}
