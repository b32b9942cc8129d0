package com.obleto;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.loader.impl.launch.Launcher;

import org.junit.jupiter.api.Test;

class RandomEverythingTest {

    private static final Path CONFIG = Path.of("config", "random_everything.json");

    // Runs the server console through the launcher, so the real Mixin applies the mod's mixins.
    private static List<String> console(String config, String commands) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "{" + config + "}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.run(new ByteArrayInputStream(commands.getBytes()), new PrintStream(out, true));
        return new ArrayList<>(out.toString().lines().toList());
    }

    @Test
    void configFirstLoadWritesDefaultsThenReadsTheFileAndKeepsItOverBadOnes() throws Exception {
        Files.deleteIfExists(CONFIG);
        ChaosConfig.load();
        assertTrue(Files.readString(CONFIG).contains("\"dropsPerMobSpawn\": 100"));
        for (String file : List.of("{\"dropsPerMobSpawn\": 7}", "", "{nope")) {
            Files.writeString(CONFIG, file);
            ChaosConfig.load();
            assertEquals(7, ChaosConfig.get().dropsPerMobSpawn);
        }
    }

    @Test
    void structuresArePickedAtRandomWithTheirWeight() throws Exception {
        List<String> placed = console("", "structure village_plains 3\n".repeat(20));
        assertTrue(placed.stream().allMatch(line -> line.endsWith(" with weight 3")));
        assertTrue(placed.stream().anyMatch(line -> !line.contains("village_plains")));
        assertEquals(List.of("Placed minecraft:village_plains with weight 3"),
                console("\"randomizeStructures\": false", "structure village_plains 3"));
    }
}
