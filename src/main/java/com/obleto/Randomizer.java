/*
 * Supplies random replacements: any non-air item for a stack, possibly enchanted; a summonable Mob
 * for a mob; and any registered structure for a structure. Each call rebuilds its candidate list
 * from the registries and reads ChaosConfig at call time. When no candidate fits, the original is
 * returned. Enchanting gets the enchantment registry through ObleTo.server(), so it does nothing
 * while no server is running.
 */
package com.obleto;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class Randomizer {

    private Randomizer() {
    }

    public static ItemStack item(ItemStack original, RandomSource random) {
        if (original.isEmpty()) {
            return original;
        }

        List<Item> choices = BuiltInRegistries.ITEM.stream()
                .filter(item -> item != Items.AIR)
                .toList();

        if (choices.isEmpty()) {
            return original;
        }

        Item selected = choices.get(random.nextInt(choices.size()));
        // A stack of 40 turned into an item whose stack limit is 16 becomes 16. An unstackable
        // pick gives 1. With preserveDropCount off the count is always 1.
        int count = ChaosConfig.get().preserveDropCount
                ? Math.min(original.getCount(), selected.getDefaultMaxStackSize())
                : 1;
        ItemStack result = new ItemStack(selected, Math.max(1, count));
        enchant(result, random);
        return result;
    }

    private static void enchant(ItemStack stack, RandomSource random) {
        ChaosConfig config = ChaosConfig.get();
        // A chance of 0 or less returns before any random number is drawn. Otherwise it is the
        // same [0, 1) roll as the lucky tools use.
        if (config.enchantmentChance <= 0.0D || random.nextDouble() >= config.enchantmentChance) {
            return;
        }

        MinecraftServer server = ObleTo.server();
        if (server == null) {
            return;
        }

        Registry<Enchantment> registry = server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // Curses are not filtered out here. The list is mutable because picks are removed from it.
        List<Holder<Enchantment>> compatible = new ArrayList<>(registry.listElements()
                .map(holder -> (Holder<Enchantment>) holder)
                .filter(holder -> holder.value().canEnchant(stack))
                .toList());
        if (compatible.isEmpty()) {
            return;
        }

        List<Holder<Enchantment>> applied = new ArrayList<>();
        // The target is drawn from 1 to maximumEnchantments. With 3 it is 1, 2 or 3, and a setting
        // of 0 or below acts as 1.
        int wanted = 1 + random.nextInt(Math.max(1, config.maximumEnchantments));
        while (!compatible.isEmpty() && applied.size() < wanted) {
            // Removing each pick means no enchantment is tried twice. A pick that conflicts with
            // one already applied is dropped without counting, so the stack can end with fewer
            // than wanted.
            Holder<Enchantment> chosen = compatible.remove(random.nextInt(compatible.size()));
            if (applied.stream().anyMatch(other -> !Enchantment.areCompatible(other, chosen))) {
                continue;
            }

            int maximum = chosen.value().getMaxLevel();
            // Uniform from the minimum to the maximum. For min 1 and max 5, nextInt(5) gives
            // levels 1 to 5.
            int level = chosen.value().getMinLevel() + random.nextInt(Math.max(1, maximum - chosen.value().getMinLevel() + 1));
            if (maximum > 1 && random.nextDouble() < config.overMaxLevelChance) {
                // The ceiling is the maximum times the multiplier, with the multiplier at least 2.
                // For max 5 and multiplier 2 the ceiling is 10, and nextInt(5) gives levels 6 to
                // 10. Single-level enchantments are never pushed over.
                int ceiling = Math.max(maximum + 1, maximum * Math.max(2, config.maximumOverMaxMultiplier));
                level = maximum + 1 + random.nextInt(ceiling - maximum);
            }
            stack.enchant(chosen, level);
            applied.add(chosen);
        }
    }

    public static Entity mob(ServerLevel level, Entity original) {
        if (!(original instanceof Mob)) {
            return original;
        }

        // Unlike the milestone spawner, the MISC category is not excluded. Types that are not Mobs
        // are rejected in the loop instead.
        List<EntityType<?>> choices = BuiltInRegistries.ENTITY_TYPE.stream()
                .filter(EntityType::canSummon)
                .filter(type -> type.canSpawn(level))
                .toList();

        if (choices.isEmpty()) {
            return original;
        }

        // Up to 32 random picks with replacement. create builds the entity without adding it to
        // the level. A Mob replacement takes the original's position, rotation, velocity and
        // custom name and is returned. If every pick fails, the original is returned.
        for (int attempt = 0; attempt < Math.min(choices.size(), 32); attempt++) {
            EntityType<?> type = choices.get(level.getRandom().nextInt(choices.size()));
            Entity replacement;
            try {
                replacement = type.create(level, EntitySpawnReason.EVENT);
            } catch (RuntimeException ignored) {
                continue;
            }

            if (replacement instanceof Mob) {
                replacement.snapTo(
                        original.getX(),
                        original.getY(),
                        original.getZ(),
                        original.getYRot(),
                        original.getXRot()
                );
                replacement.setDeltaMovement(original.getDeltaMovement());
                if (original.hasCustomName()) {
                    replacement.setCustomName(original.getCustomName());
                }
                return replacement;
            }
        }

        return original;
    }

    public static Holder<Structure> structure(
            RegistryAccess access,
            RandomSource random,
            Holder<Structure> original
    ) {
        Registry<Structure> registry = access.lookupOrThrow(Registries.STRUCTURE);
        List<Holder<Structure>> choices = registry.listElements()
                .map(holder -> (Holder<Structure>) holder)
                .toList();
        // Draws uniformly from every registered structure, so it can return the original again.
        return choices.isEmpty() ? original : choices.get(random.nextInt(choices.size()));
    }
}
