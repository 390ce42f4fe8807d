/*
 * Exercises the /vs commands end to end. Each test starts a test server in a fresh temporary
 * folder, joins the op Steve and the plain player Bob, feeds console lines through StandIn.run and
 * checks the printed lines it returns. Where a command changes stored data, the test also reads
 * plugins/VillagerShop/config.yml back from disk. That way both the chat replies and the saved
 * state are covered.
 */
package me.DalnoDex.VillagerShop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {
    @TempDir
    Path folder;
    /**
     * Recreated for each test by start(); the remove test also replaces it halfway to restart the
     * server on the same folder.
     */
    StandIn standIn;

    @BeforeEach
    void start() throws Exception {
        standIn = new StandIn(folder);
        // Steve joins as op so he passes the management permission checks, while Bob joins without
        // op, which the refusal test relies on.
        standIn.run("join Steve op", "join Bob");
    }

    @Test
    void helpListsTheCommands() {
        String out = standIn.run("as Bob /vs help");
        // Spacing is matched exactly, because the server prints each message with its colour codes
        // stripped but its whitespace kept.
        assertTrue(out.contains("to Bob:                 Version: 1.9.8"), out);
        assertTrue(out.contains("to Bob: /vs create <name>  to create a Villager Shop!"), out);
        assertTrue(out.contains("to Bob: /vs shop  Opens the villager shop!"), out);
    }

    @Test
    void createSpawnsANamedVillagerAndSavesIt() {
        String out = standIn.run("as Steve /vs create A");
        // The registry's first NPC gets id 0 and its villager is entity #1, spawned at Steve's
        // join point 0.5 64 0.5, because the console sender has no location of its own.
        assertTrue(out.contains("NPC #0 VILLAGER \"Shop Villager\" created\n"
                + "entity #1 VILLAGER \"Shop Villager\" spawned at world 0.5 64.0 0.5\nNPC #0 spawned as entity #1"), out);
        assertTrue(out.contains("to Steve: [VillagerShop] Succesfully! You created the Villager: (A)"), out);
        // Read back from disk, so this passes only if create wrote config.yml and did not just
        // change the plug-in's memory.
        YamlConfiguration saved = standIn.savedConfig();
        assertEquals(Arrays.asList("A"), saved.getStringList("NPC-List"));
        assertEquals("world", saved.getString("A.Location.world"));
        assertEquals("64.0", saved.getString("A.Location.y"));
        assertEquals(1, saved.getInt("A.Spawned"));
    }

    @Test
    void removeTakesAwayThatVillagerOnly() throws Exception {
        // A gets NPC #0 and entity #1, and B gets NPC #1 and entity #2, so removing A must touch
        // only the first pair.
        standIn.run("as Steve /vs create A", "as Steve /vs create B");
        String out = standIn.run("as Steve /vs remove A");
        assertTrue(out.contains("entity #1 removed\nNPC #0 despawned\nNPC #0 destroyed\n"
                + "to Steve: [VillagerShop] Succesfully! You removed the Villager from the Config! (A)"), out);
        // Any line about B's entity or NPC would mean remove acted on more than the named
        // villager.
        assertFalse(out.contains("entity #2") || out.contains("NPC #1"), out);
        YamlConfiguration saved = standIn.savedConfig();
        assertEquals(Arrays.asList("B"), saved.getStringList("NPC-List"));
        assertFalse(saved.contains("A"));
        // Entity #2 is B's villager, which must still be spawned and still open the shop for Bob.
        assertTrue(standIn.run("as Bob rightclick 2").contains("Bob opens menu \"Villager Shop\""));

        // Stopping and starting a new StandIn on the same folder checks that remove also works on
        // a villager known only from the saved config.
        standIn.server.stop();
        standIn = new StandIn(folder);
        out = standIn.run("join Steve op", "as Steve /vs remove B");
        assertTrue(out.contains("to Steve: [VillagerShop] Succesfully! You removed the Villager from the Config! (B)"), out);
        assertEquals(Arrays.asList(), standIn.savedConfig().getStringList("NPC-List"));
    }

    @Test
    void listShowsTheVillagerNames() {
        String out = standIn.run("as Steve /vs create A", "as Steve /vs create B", "as Steve /vs list");
        // Names are expected one line each, in the order they were created.
        assertTrue(out.contains("to Steve: - A\nto Steve: - B\n"), out);
    }

    @Test
    void rightClickingTheShopVillagerOpensTheMenu() {
        // Entity #1 is the shop NPC, #2 an unnamed villager and #3 a villager named Someone; the
        // plain villager lines spawn through the server, not through Citizens.
        standIn.run("as Steve /vs create A", "villager", "villager Someone");
        String out = standIn.run("as Bob rightclick 1");
        // Splitting and subtracting one counts occurrences, so a single click must open exactly
        // one menu.
        assertEquals(1, out.split("Bob opens menu").length - 1, out);
        out += standIn.run("as Bob rightclick 1");
        // The second click opens the menu again, but the NPCClick achievement and its 150
        // experience may come only once.
        assertEquals(1, out.split("achievement 'NPCClick'").length - 1, out);
        assertEquals(1, out.split("Bob gains 150 experience").length - 1, out);
        assertTrue(out.contains("Bob opens menu \"Villager Shop\" (45 slots)"), out);
        // No trade line means the interaction event was cancelled, so the vanilla trading window
        // would not open as well.
        assertFalse(out.contains("trades"), out);

        out = standIn.run("as Steve rightclick 2", "as Steve rightclick 3");
        // Neither plain villager may open the menu, and the assertion also expects no trade line
        // for them.
        assertFalse(out.contains("opens menu") || out.contains("trades"), out);
        // Entity #4 carries the colour-coded name &a&lShop Villager, and the test expects it to
        // count as a shop villager regardless of the colour codes.
        assertTrue(standIn.run("villager &a&lShop Villager", "as Steve rightclick 4").contains("Steve opens menu \"Villager Shop\""));
    }

    @Test
    void marketBuildsTheStallAroundThePlayer() {
        String out = standIn.run("as Steve /vs market");
        // The stall sets 35 blocks around Steve's block position 0 64 0; for example, the anvil
        // sits 4 blocks along x and 2 up, at 4 66 0.
        assertEquals(35, out.split("block at world ").length - 1, out);
        assertTrue(out.contains("block at world 4 66 0 set to ANVIL"), out);
        assertTrue(out.contains("block at world 4 65 -1 set to TRAPPED_CHEST"), out);
        assertTrue(out.contains("block at world -3 65 0 set to WOOL"), out);
        assertTrue(out.contains("to Steve: [VillagerShop] Succesfully!  Spawned a market"), out);
    }

    @Test
    void statsHologramShowsTheAchievementsAndDeleteRemovesIt() {
        // Slot 13 of the main menu opens the Local Shop, which unlocks LocalShop before the
        // hologram lists the achievements.
        standIn.run("as Steve /vs shop", "as Steve click 13");
        String out = standIn.run("as Steve /vs stats");
        assertTrue(out.contains("hologram #"), out);
        // Steve stands at y 64.0, and the hologram is expected 5 blocks higher, at 69.0.
        assertTrue(out.contains(" of VillagerShop created at world 0.5 69.0 0.5\n"), out);
        assertTrue(out.contains("  | Your Name: Steve\n"), out);
        assertTrue(out.contains("  | LocalShop: true\n  | ToolShop: false\n"), out);
        assertTrue(out.contains("to Steve: [VillagerShop] Your stats hologram has been placed above you."), out);

        // Alex's hologram is in another world, and across Steve's two deletes exactly one hologram
        // goes, so Alex's survives and the second delete finds nothing.
        standIn.run("join Alex op world_nether", "as Alex /vs stats");
        out = standIn.run("as Steve /vs delete", "as Steve /vs delete");
        assertEquals(1, out.split(" deleted").length - 1, out);
        assertTrue(out.contains("to Steve: [VillagerShop] The stats holograms near you have been removed."), out);
    }

    @Test
    void reloadReadsTheEditedFilesAgain() throws Exception {
        // Slot 21 opens the Tools Shop and slot 0 the pickaxe menu, where the diamond pickaxe
        // costs 500 by default.
        assertTrue(standIn.run("as Steve /vs shop", "as Steve click 21", "as Steve click 0").contains("Price: 500]"));
        // shop.yml is overwritten with only the diamond pickaxe cost, so after reload that price
        // reads 123, while the gold pickaxe falls back to 150.
        Files.write(standIn.dataFile("shop.yml").toPath(), "ToolShop:\n  DiamondPickaxe: {Cost: 123}\n".getBytes(StandardCharsets.UTF_8));
        String config = new String(Files.readAllBytes(standIn.dataFile("config.yml").toPath()), StandardCharsets.UTF_8);
        // The reload reply text comes from config.yml, so changing it there shows that the config
        // file was read again.
        Files.write(standIn.dataFile("config.yml").toPath(), config.replace("The config files have been reloaded.", "Reloaded!").getBytes(StandardCharsets.UTF_8));

        // Sent from the console, whose sender in the test server answers true to every permission
        // check.
        String out = standIn.run("/vs reload");
        assertTrue(out.contains("to console: [VillagerShop] Reloaded!"), out);
        out = standIn.run("as Steve /vs shop", "as Steve click 21", "as Steve click 0");
        assertTrue(out.contains("\"Diamond Pickaxe\" [Click to Buy the Diamond pickaxe, Price: 123]"), out);
        assertTrue(out.contains("\"Gold Pickaxe\" [Click to Buy the Gold pickaxe, Price: 150]"), out);
    }

    @Test
    void refusesBadNamesUnknownVillagersAndPlayersWithoutPermission() {
        standIn.run("as Steve /vs create A");
        // a.b is refused for its dot, and both A and Shop get the same-name refusal, which the
        // count of 2 below confirms.
        String out = standIn.run("as Steve /vs create a.b", "as Steve /vs create A", "as Steve /vs create Shop", "as Steve /vs remove Z",
                "as Bob /vs create C", "as Bob /vs remove A", "as Bob /vs reload", "as Bob /vs list", "as Bob /vs market");
        assertTrue(out.contains("to Steve: [VillagerShop] Sorry! You are not allowed to use . in a Villagers name."), out);
        assertEquals(2, out.split("to Steve: \\[VillagerShop\\] Sorry! You cant create Villagers with the same names!").length - 1, out);
        assertTrue(out.contains("to Steve: [VillagerShop] Sorry! This Villager is not registerd."), out);
        // Bob's create and remove each get the manage-permission message, and reload has a message
        // of its own.
        assertEquals(2, out.split("to Bob: \\[VillagerShop\\] You do not have permission to manage shop villagers.").length - 1, out);
        assertTrue(out.contains("to Bob: [VillagerShop] You do not have permission to reload the config files."), out);
        // Bob's commands must spawn, remove and build nothing, and his list must print no names.
        assertFalse(out.contains("NPC #") || out.contains("entity #") || out.contains("block at") || out.contains("- A"), out);
        assertEquals(Arrays.asList("A"), standIn.savedConfig().getStringList("NPC-List"));
    }
}
