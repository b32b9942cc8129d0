package com.obleto.mixin;

import com.obleto.ChaosConfig;
import com.obleto.Randomizer;

import net.minecraft.util.RandomSource;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Swaps crafting results: the stack that a recipe puts into the result slot is set as a random one.
 */
@Mixin(CraftingMenu.class)
abstract class CraftingMenuMixin {

    @ModifyArg(method = "slotChangedCraftingGrid", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/inventory/ResultContainer;setItem(ILnet/minecraft/world/item/ItemStack;)V"))
    private static ItemStack obleTo$randomizeResult(ItemStack result) {
        // The config is read on every call, so a change applies to later crafts.
        return ChaosConfig.get().randomizeRecipes ? Randomizer.item(result, RandomSource.create()) : result;
    }
}
