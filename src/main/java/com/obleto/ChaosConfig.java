package com.obleto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class ChaosConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("random_everything.json");

    /**
     * load() swaps the whole object in one write, so readers see either the defaults or a fully
     * loaded config, never a half-filled one.
     */
    private static volatile ChaosConfig INSTANCE = new ChaosConfig();

    public boolean randomizeDrops = true;
    public boolean randomizeRecipes = true;
    public boolean randomizeMobs = true;
    public boolean randomizeStructures = true;

    /**
     * Keep a generated item at its original stack amount whenever possible,
     * capped at the new item's maximum stack size.
     */
    public boolean preserveDropCount = true;

    /** Probability that a newly generated item is enchanted. */
    public double enchantmentChance = 0.35D;

    /** Maximum number of enchantments on one generated item. */
    public int maximumEnchantments = 3;

    /** Probability that an enchantment rolls above vanilla's normal maximum. */
    public double overMaxLevelChance = 0.12D;

    /** Over-max power is sampled up to this multiple of the normal maximum. */
    public int maximumOverMaxMultiplier = 2;

    /** Number of random physical drops, counted globally, between milestone mob spawns. */
    public int dropsPerMobSpawn = 100;

    /** Never allow the milestone spawn system to exceed this many tagged mobs. */
    public int maximumDropSpawnedMobs = 5;

    /** Chance of upgrading a held Lucky Tool after a kill or a block break. */
    public double luckyToolUpgradeChance = 0.10D;

    private ChaosConfig() {
    }

    public static ChaosConfig get() {
        return INSTANCE;
    }

    public static void load() {
        try {
            if (Files.exists(PATH)) {
                // Gson fills the object through the private no-argument constructor, so fields
                // missing from the file keep their defaults.
                ChaosConfig loaded = GSON.fromJson(Files.readString(PATH), ChaosConfig.class);
                // An empty file parses to null; the current instance is kept then.
                if (loaded != null) {
                    INSTANCE = loaded;
                }
            } else {
                // On first run the defaults are written out so the file exists to edit.
                Files.createDirectories(PATH.getParent());
                Files.writeString(PATH, GSON.toJson(INSTANCE));
            }
        } catch (IOException | RuntimeException error) {
            // Any read or parse failure leaves the current instance in place, which is the
            // defaults when this runs at startup.
            ObleTo.LOGGER.error("Could not load {}; using defaults", PATH, error);
        }
    }
}
