/*
 * Wraps one test server for the tests. The constructor copies the built plug-in jar into the
 * folder and starts a server that prints into memory. run feeds console lines and returns only the
 * new output, and the file helpers read what the plug-in saved. A second StandIn on the same
 * folder keeps the plug-in's data, which is how a restart is simulated.
 */
package me.DalnoDex.VillagerShop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

/** Starts the stand-in server in a folder with target/VillagerShop.jar in its plugins/, and reads what it prints. */
class StandIn {
    final Path folder;
    final Server server;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Length of the output already returned, so each run call skips the earlier lines.
     */
    private int read;

    StandIn(Path folder, String... without) throws IOException {
        this.folder = folder;
        Files.createDirectories(folder.resolve("plugins"));
        // REPLACE_EXISTING lets a second StandIn reuse a folder whose plugins/ already holds the
        // jar; the jar must already be built, or the copy throws.
        Files.copy(Paths.get("target", "VillagerShop.jar"), folder.resolve("plugins/VillagerShop.jar"), StandardCopyOption.REPLACE_EXISTING);
        server = new Server(folder.toFile(), Arrays.asList(without), new PrintStream(printed, true, "UTF-8"));
    }

    /** Feeds console lines and gives what was printed since the last call. */
    String run(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
        String all = new String(printed.toByteArray(), StandardCharsets.UTF_8);
        String since = all.substring(read);
        read = all.length();
        return since;
    }

    File dataFile(String name) {
        return folder.resolve("plugins/VillagerShop/" + name).toFile();
    }

    YamlConfiguration savedConfig() {
        return YamlConfiguration.loadConfiguration(dataFile("config.yml"));
    }
}
