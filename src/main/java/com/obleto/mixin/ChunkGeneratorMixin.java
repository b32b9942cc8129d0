package com.obleto.mixin;

import com.obleto.ChaosConfig;
import com.obleto.Randomizer;

import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.StructureSet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Swaps the structure a set places. The first {@code StructureSelectionEntry} argument of
 * {@code tryGenerateStructure} is replaced with an entry holding a randomly chosen structure,
 * keeping the original weight.
 */
@Mixin(ChunkGenerator.class)
abstract class ChunkGeneratorMixin {

    /**
     * Runs at the head of the method, so the body only ever sees the returned entry; ordinal 0
     * targets the first StructureSelectionEntry parameter.
     */
    @ModifyVariable(
            method = "tryGenerateStructure",
            at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private StructureSet.StructureSelectionEntry obleTo$randomizeStructure(
            StructureSet.StructureSelectionEntry selected, StructureSet.StructureSelectionEntry unused,
            StructureManager structureManager, RegistryAccess registryAccess) {
        // The config is read on every call, so a change applies to later structure attempts.
        if (!ChaosConfig.get().randomizeStructures) {
            return selected;
        }
        // A new RandomSource per call means the pick does not follow the world seed; the original
        // weight is kept.
        return StructureSet.entry(
                Randomizer.structure(registryAccess, RandomSource.create(), selected.structure()),
                selected.weight());
    }
}
