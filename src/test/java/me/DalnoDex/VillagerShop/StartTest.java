/*
 * Checks start-up. With Vault, Citizens and HolographicDisplays present, the plug-in enables,
 * writes its config.yml and opens a main menu of nine buttons. With any one of them left out, it
 * logs that dependency's error, disables itself and opens no menu.
 */
package me.DalnoDex.VillagerShop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path folder;

    @Test
    void enablesAndOpensTheMainMenu() throws Exception {
        StandIn standIn = new StandIn(folder);
        String start = standIn.run();
        assertTrue(start.contains("Enabling VillagerShop v1.9.8"), start);
        assertTrue(start.contains("to console:    Villager Shop Enabled!"), start);
        assertTrue(standIn.dataFile("config.yml").exists());

        String out = standIn.run("join Steve", "as Steve /vs shop");
        assertTrue(out.contains("Steve opens menu \"Villager Shop\" (45 slots)"), out);
        // Counting the slot lines shows the main menu holds exactly these nine items, so an extra
        // button would fail the test.
        assertEquals(9, out.split("\n  slot ").length - 1, out);
        for (String button : new String[] {"13: WORKBENCH:0 x1 \"Local Shop\"", "21: DIAMOND_PICKAXE:0 x1 \"Tools Shop\"",
                "22: OBSIDIAN:0 x1 \"Block Shop\"", "23: APPLE:0 x1 \"Food Shop\"", "29: EXP_BOTTLE:0 x1 \"Enchantment Shop\"",
                "30: DIAMOND_CHESTPLATE:0 x1 \"Armor Shop\"", "31: SKULL_ITEM:3 x1 \"Your Stats/Achievements\"",
                "32: EMERALD_ORE:0 x1 \"Ore Shop\"", "33: WHEAT:0 x1 \"Farm Shop\""}) {
            assertTrue(out.contains("  slot " + button), button + "\n" + out);
        }
    }

    @Test
    void stopsWithItsMessageWhenAPluginItNeedsIsMissing() throws Exception {
        String[][] cases = {
            {"Vault", "[VillagerShop] - Disabled due to no Vault dependency found!"},
            {"Citizens", "Can't found Citizens plugin! Stopping Plugin!"},
            {"HolographicDisplays", "Can't found HolographicDisplays plugin! Stopping Plugin!"}};
        for (String[] missing : cases) {
            // Each case gets its own subfolder, so no data is carried over between cases, and
            // passes the dependency's name as the one to leave out.
            String out = new StandIn(folder.resolve(missing[0]), missing[0]).run("join Steve", "as Steve /vs shop");
            assertTrue(out.contains("[SEVERE] [VillagerShop] " + missing[1]), out);
            assertTrue(out.contains("Disabling VillagerShop v1.9.8"), out);
            assertFalse(out.contains("Villager Shop Enabled!"), out);
            // /vs shop is still tried, and with the plug-in disabled no menu may open.
            assertFalse(out.contains("opens menu"), out);
        }
    }
}
