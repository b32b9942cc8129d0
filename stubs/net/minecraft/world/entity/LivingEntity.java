// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.world.damagesource.DamageSource;

public class LivingEntity extends Entity {
  /**
   * Removed at once here, unlike Minecraft's delayed death.
   */
  public void die(DamageSource source) {
    ServerLivingEntityEvents.AFTER_DEATH.invoker().accept(this, source);
    discard();
  }
}
