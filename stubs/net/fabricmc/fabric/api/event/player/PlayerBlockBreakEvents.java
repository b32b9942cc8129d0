// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class PlayerBlockBreakEvents {
  public static final Event<After> AFTER = new Event<>(listeners -> (level, player, pos, state, entity) ->
      listeners.forEach(listener -> listener.afterBlockBreak(level, player, pos, state, entity)));

  public interface After {
    /**
     * State and entity are plain Object here, not BlockState and BlockEntity.
     */
    void afterBlockBreak(Level level, Player player, BlockPos pos, Object state, Object entity);
  }
}
