/*
 * Hooks two Fabric server events so that the player who kills with a Lucky Sword in the main hand,
 * or breaks a block with a Lucky Pickaxe there, may gain an enchantment level. Both paths end in
 * tryUpgrade. It rolls against luckyToolUpgradeChance, builds the list of enchantments the stack
 * can still take, and raises one of them by a level or adds it at its minimum level.
 */
package com.obleto;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public final class LuckyToolEvents {

    private LuckyToolEvents() {
    }

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register((victim, source) -> {
            if (source.getEntity() instanceof Player player) {
                ItemStack held = player.getMainHandItem();
                if (held.is(ObleTo.LUCKY_SWORD)) {
                    tryUpgrade((ServerLevel) victim.level(), held);
                }
            }
        });

        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            ItemStack held = player.getMainHandItem();
            // The client-side check comes before the cast, so the cast only ever sees a server
            // level.
            if (!level.isClientSide() && held.is(ObleTo.LUCKY_PICKAXE)) {
                tryUpgrade((ServerLevel) level, held);
            }
        });
    }

    private static void tryUpgrade(ServerLevel level, ItemStack stack) {
        // nextDouble is in [0, 1). With chance 0.10, a roll of 0.07 upgrades and 0.10 does not. A
        // chance of 0 never passes, and 1 always does.
        if (level.getRandom().nextDouble() >= ChaosConfig.get().luckyToolUpgradeChance) {
            return;
        }

        Registry<Enchantment> registry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        List<Holder<Enchantment>> current = new ArrayList<>(stack.getEnchantments().keySet());
        // A candidate must not be a curse, must apply to this stack, and must be compatible with
        // every enchantment already present (itself excepted). It must also be below its maximum
        // level, so a tool whose eligible enchantments are all maxed gets an empty list and no
        // upgrade.
        List<Holder<Enchantment>> choices = registry.listElements()
                .map(holder -> (Holder<Enchantment>) holder)
                .filter(holder -> !holder.is(EnchantmentTags.CURSE))
                .filter(holder -> holder.value().canEnchant(stack))
                .filter(holder -> current.stream().allMatch(other ->
                        other.equals(holder) || Enchantment.areCompatible(other, holder)))
                .filter(holder -> stack.getEnchantments().getLevel(holder) < holder.value().getMaxLevel())
                .toList();

        if (choices.isEmpty()) {
            return;
        }

        Holder<Enchantment> chosen = choices.get(level.getRandom().nextInt(choices.size()));
        int oldLevel = stack.getEnchantments().getLevel(chosen);
        // The new level is the old level plus one, raised to the minimum if that is higher.
        // Sharpness at 2 becomes 3, and an enchantment the stack lacks (level 0) is added at 1, or
        // at its minimum level if that is greater.
        stack.enchant(chosen, Math.max(chosen.value().getMinLevel(), oldLevel + 1));
    }
}
