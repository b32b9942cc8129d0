// Stand-in for Minecraft.
package net.minecraft.server;

import java.io.*;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.*;

public class MinecraftServer {
  private static final BlockPos POS = new BlockPos(0, 64, 0);
  private final Queue<Runnable> tasks = new ArrayDeque<>();
  private final Registry<Enchantment> enchantments = new Registry<>();
  private final Registry<Structure> structures = new Registry<>();
  private final RegistryAccess registryAccess =
      new RegistryAccess(Map.of(Registries.ENCHANTMENT, enchantments, Registries.STRUCTURE, structures));
  private final List<ServerLevel> levels = List.of(level("overworld"), level("the_nether"));

  public MinecraftServer() {
    enchantment("sharpness", "sword", 5, "damage");
    enchantment("smite", "sword", 5, "damage");
    enchantment("efficiency", "pickaxe", 5, "efficiency");
    enchantment("fortune", "pickaxe", 3, "mining");
    enchantment("silk_touch", "pickaxe", 1, "mining");
    enchantment("unbreaking", "sword pickaxe", 3, "unbreaking");
    enchantment("vanishing_curse", "sword pickaxe", 1, "curse", EnchantmentTags.CURSE);
    for (String name : List.of("village_plains", "desert_pyramid", "stronghold", "mineshaft")) {
      structures.register(Identifier.parse(name), new Structure(), Set.of());
    }
  }

  private void enchantment(String name, String tools, int maxLevel, String exclusiveSet, Identifier... tags) {
    enchantments.register(Identifier.parse(name), new Enchantment(Set.of(tools.split(" ")), maxLevel, exclusiveSet), Set.of(tags));
  }

  private ServerLevel level(String name) {
    return new ServerLevel(this, "minecraft:" + name, RandomSource.create(), new ArrayList<>());
  }

  /**
   * Queued tasks run only after the current console command finishes, not in a tick loop as in
   * Minecraft.
   */
  public void execute(Runnable task) { tasks.add(task); }
  public List<ServerLevel> getAllLevels() { return levels; }
  public ServerLevel overworld() { return levels.get(0); }
  public RegistryAccess registryAccess() { return registryAccess; }

  public void runTasks() {
    while (!tasks.isEmpty()) {
      tasks.poll().run();
    }
  }

  /**
   * Minecraft's server has no such console loop: here each input line is one command, and the loop
   * ends at stop or end of input.
   */
  public static void run(InputStream in, PrintStream out) {
    var server = new MinecraftServer();
    Player player = EntityType.PLAYER.create(server.overworld(), EntitySpawnReason.EVENT);
    ServerLifecycleEvents.SERVER_STARTED.invoker().accept(server);
    var input = new Scanner(in);
    for (String line; input.hasNextLine() && !(line = input.nextLine().trim()).equals("stop"); server.runTasks()) {
      try {
        out.println(command(server, player, line.split("\\s+")));
      } catch (NoSuchElementException | IndexOutOfBoundsException | NumberFormatException error) {
        out.println("Unknown command: " + line + "; see the README");
      }
    }
    ServerLifecycleEvents.SERVER_STOPPED.invoker().accept(server);
  }

  private static String command(MinecraftServer server, Player player, String[] words) {
    var level = server.overworld();
    switch (words[0]) {
      case "structure":
        var placed = new ChunkGenerator().tryGenerateStructure(StructureSet.entry(find(server.registryAccess()
            .lookupOrThrow(Registries.STRUCTURE), words[1]), Integer.parseInt(words[2])), new StructureManager(),
            server.registryAccess());
        return "Placed " + placed.structure() + " with weight " + placed.weight();
      case "break":
        var drop = EntityType.ITEM.create(level, EntitySpawnReason.EVENT);
        drop.setItem(stack(words));
        drop.snapTo(POS.x() + 0.5D, POS.y(), POS.z() + 0.5D, 0.0F, 0.0F);
        level.addFreshEntity(drop);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, POS, null, null);
        return "Dropped " + drop.getItem();
      case "craft":
        var crafted = new ResultContainer();
        CraftingMenu.slotChangedCraftingGrid(level, crafted, stack(words));
        return "Crafted " + crafted.getItem(0);
      case "spawn":
        NaturalSpawner.spawnCategoryForPosition(find(BuiltInRegistries.ENTITY_TYPE, words[1]).value(), level, POS);
        return "Spawned " + level.getAllEntities().get(level.getAllEntities().size() - 1);
      case "give":
        player.setMainHandItem(stack(words));
        return "Holding " + player.getMainHandItem();
      case "hand":
        return "Holding " + player.getMainHandItem();
      case "kill":
        var mob = (Mob) level.getAllEntities().stream().filter(Mob.class::isInstance).findFirst().orElseThrow();
        mob.die(new DamageSource(player));
        return "Killed " + mob;
      case "list":
        return String.join("\n", server.getAllLevels().stream().flatMap(each -> each.getAllEntities().stream())
            .map(Entity::toString).toList());
      default:
        throw new NoSuchElementException();
    }
  }

  private static ItemStack stack(String[] words) {
    return new ItemStack(find(BuiltInRegistries.ITEM, words[1]).value(), words.length > 2 ? Integer.parseInt(words[2]) : 1);
  }

  private static <T> Holder.Reference<T> find(Registry<T> registry, String name) {
    return registry.get(Identifier.parse(name)).orElseThrow();
  }
}
