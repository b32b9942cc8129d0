/*
 * Checks the mod end to end: each console call writes a JSON config, feeds text commands to the
 * server console through the launcher and returns the printed lines. An empty config string writes
 * {}, so the mod's defaults apply. All tests share one config file, and each call overwrites it,
 * so a test sees only the settings it writes itself.
 */
package com.obleto;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;

import net.fabricmc.loader.impl.launch.Launcher;

import org.junit.jupiter.api.Test;

class ObleToTest {

    /**
     * Relative to the working directory, which is the same config folder that
     * FabricLoader.getInstance() on this classpath returns.
     */
    private static final Path CONFIG = Path.of("config", "random_everything.json");

    // Runs the server console through the launcher, so the real Mixin applies the mod's mixins.
    private static List<String> console(String config, String commands) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // The argument is the body of a JSON object, so "randomizeMobs": false becomes
        // {"randomizeMobs": false}.
        Files.writeString(CONFIG, "{" + config + "}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The console prints one line per command, though list can print several, so the output is
        // split into lines; the list is mutable so a test can remove entries.
        Launcher.run(new ByteArrayInputStream(commands.getBytes()), new PrintStream(out, true));
        return new ArrayList<>(out.toString().lines().toList());
    }

    @Test
    void configFirstLoadWritesDefaultsThenReadsTheFileAndKeepsItOverBadOnes() throws Exception {
        // Deleting the file makes the first load write the defaults, and one of them is checked.
        Files.deleteIfExists(CONFIG);
        ChaosConfig.load();
        assertTrue(Files.readString(CONFIG).contains("\"dropsPerMobSpawn\": 100"));
        // The valid file comes first and sets 7; the empty and malformed files after it must leave
        // that value loaded.
        for (String file : List.of("{\"dropsPerMobSpawn\": 7}", "", "{nope")) {
            Files.writeString(CONFIG, file);
            ChaosConfig.load();
            assertEquals(7, ChaosConfig.get().dropsPerMobSpawn);
        }
    }

    @Test
    void structuresArePickedAtRandomWithTheirWeight() throws Exception {
        // Twenty placements with weight 3: every line keeps the weight, and at least one names
        // another registered structure.
        List<String> placed = console("", "structure village_plains 3\n".repeat(20));
        assertTrue(placed.stream().allMatch(line -> line.endsWith(" with weight 3")));
        assertTrue(placed.stream().anyMatch(line -> !line.contains("village_plains")));
        assertEquals(List.of("Placed minecraft:village_plains with weight 3"),
                console("\"randomizeStructures\": false", "structure village_plains 3"));
    }

    @Test
    void dropsAndCraftingResultsBecomeRandomItemsWithTheCountCappedAtTheirStackSize() throws Exception {
        // The pattern allows a count of 40, or 16 or 1 for items whose stack is smaller, so an
        // oversized count is cut down.
        List<String> lines = console("", "break stone 40\ncraft stone 40\n".repeat(30));
        assertTrue(lines.stream().allMatch(line -> line.matches("(Dropped|Crafted) (40 .*|16 .*pearl|1 .*(sword|pickaxe)) .*")));
        for (String job : List.of("Dropped", "Crafted")) {
            assertTrue(lines.stream().anyMatch(line -> line.startsWith(job) && !line.contains(":stone ")));
        }
        assertEquals(List.of("Dropped 40 minecraft:stone {}", "Crafted 40 minecraft:stone {}"),
                console("\"randomizeDrops\": false, \"randomizeRecipes\": false", "break stone 40\ncraft stone 40"));
    }

    @Test
    void forcedDropsAreOneOfAnItemEnchantedPastTheMaximumUpToTheCeiling() throws Exception {
        // Both chances are 1 so each drop is pushed past its maximum level, and the count is not
        // preserved.
        String config = "\"enchantmentChance\": 1, \"overMaxLevelChance\": 1, \"preserveDropCount\": false";
        String drops = String.join("", console(config, "break stone 40\n".repeat(30)));
        // A maximum of 5 gives 6 to 10, of 3 gives 4 to 6; single-level enchantments stay at 1.
        String valid = "minecraft:((sharpness|smite|efficiency)=([6-9]|10)|(fortune|unbreaking)=[4-6]|(silk_touch|vanishing_curse)=1)";
        // At least one = must appear, and after every allowed level is erased none may remain.
        assertTrue(drops.contains("=") && !drops.replaceAll(valid, "").contains("="), drops);
        assertFalse(drops.matches(".*Dropped [^1].*"), drops);
    }

    @Test
    void everySecondDropSpawnsATaggedMobUpToTheCap() throws Exception {
        // Four breaks reach the every-second milestone twice, but the cap of 1 allows one tagged
        // mob; list prints every entity of both levels.
        List<String> lines = console("\"dropsPerMobSpawn\": 2, \"maximumDropSpawnedMobs\": 1", "break stone\n".repeat(4) + "list");
        assertEquals(1, lines.stream().filter(line -> line.contains("random_everything.drop_milestone_mob")).count());
    }

    @Test
    void naturalSpawnsBecomeOtherMobsInTheirPlace() throws Exception {
        List<String> spawned = console("", "spawn armor_stand\n" + "spawn pig\n".repeat(20));
        // A non-Mob stays; other mobs take the pig's place and facing.
        assertTrue(spawned.remove(0).startsWith("Spawned minecraft:armor_stand "));
        // Every spawn must be one of the three mob types, at the pig's own position 0.5 64.0 0.5.
        assertTrue(spawned.stream().allMatch(line -> line.matches("Spawned minecraft:(pig|zombie|skeleton) .* 0.5 64.0 0.5 .*")));
        assertTrue(spawned.stream().anyMatch(line -> !line.matches(".*(:pig|facing 0.0) .*")));
        assertTrue(console("\"randomizeMobs\": false", "spawn pig").get(0).startsWith("Spawned minecraft:pig "));
    }

    @Test
    void luckyToolsGainOneLevelPerKillOrBreakUpToTheMaximum() throws Exception {
        String always = "\"luckyToolUpgradeChance\": 1";
        // Three breaks give three levels; nine kills reach the sword's maximum.
        String pickaxe = console(always, "give random_everything:lucky_pickaxe\n" + "break stone\n".repeat(3) + "hand").get(4);
        // Adds the number after each =, e.g. efficiency=2 and fortune=1 sum to 3.
        assertEquals(3, Pattern.compile("=(\\d+)").matcher(pickaxe).results().mapToInt(level -> Integer.parseInt(level.group(1))).sum());
        // Index 19 is hand: give is 0 and the nine spawn and kill pairs take 1 to 18.
        String sword = console(always, "give random_everything:lucky_sword\n" + "spawn zombie\nkill\n".repeat(9) + "hand").get(19);
        // Sharpness and smite share the damage exclusive set in the server's registry, so only one
        // appears, at 5, beside unbreaking 3.
        assertTrue(sword.matches(".*\\{minecraft:((sharpness|smite)=5, minecraft:unbreaking=3|unbreaking=3, minecraft:(sharpness|smite)=5)}"), sword);
        // Kills with another sword change nothing.
        assertEquals("Holding 1 minecraft:diamond_sword {}", console(always, "give diamond_sword\nspawn zombie\nkill\nhand").get(3));
    }
}
