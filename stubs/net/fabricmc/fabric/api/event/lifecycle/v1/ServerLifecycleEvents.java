// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
  /**
   * Fabric API types these with ServerStarted and ServerStopped interfaces, not Consumer.
   */
  public static final Event<Consumer<MinecraftServer>> SERVER_STARTED = event();
  public static final Event<Consumer<MinecraftServer>> SERVER_STOPPED = event();

  private static Event<Consumer<MinecraftServer>> event() {
    return new Event<>(listeners -> server -> listeners.forEach(listener -> listener.accept(server)));
  }
}
