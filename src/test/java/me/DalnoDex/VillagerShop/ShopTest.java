/*
 * Buys through the shop menus as a player would. Each test starts a fresh test server where Steve
 * joins without op and holds 1000 in the in-memory economy. buy then opens /vs shop, clicks a path
 * of menu slots and prints Steve's balance. The assertions check the menu contents, the items
 * received, the achievements, the menu closing after a purchase and the money left. Prices are
 * therefore checked as differences from 1000.
 */
package me.DalnoDex.VillagerShop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShopTest {
    private static final String BOUGHT = "to Steve: [VillagerShop] Thank you for your purchase!";

    @TempDir
    Path folder;
    StandIn standIn;

    @BeforeEach
    void start() throws Exception {
        standIn = new StandIn(folder);
        standIn.run("join Steve", "money Steve 1000");
    }

    /** Opens the main menu, clicks the given slots, then asks for the balance. */
    String buy(int... slots) {
        String out = standIn.run("as Steve /vs shop");
        for (int slot : slots) {
            out += standIn.run("as Steve click " + slot);
        }
        // Each run returns only the lines printed since the previous one, so out holds exactly
        // this visit's output.
        return out + standIn.run("balance Steve");
    }

    /**
     * A purchase is expected to give the item, thank the player, close the menu it was bought in
     * and charge the price, as shown by the balance printed after it.
     */
    static void assertBought(String out, String item, double balance, String menu) {
        assertTrue(out.contains("Steve receives " + item), out);
        assertTrue(out.contains(BOUGHT), out);
        assertTrue(out.contains("Steve closes menu \"" + menu + "\""), out);
        assertTrue(out.contains("balance of Steve: " + balance), out);
    }

    @Test
    void toolShopSellsEachToolAndLeadsBack() {
        // Slot 21 is the Tools Shop, 4 its sword menu and 0 the diamond sword at 400, so 1000
        // drops to 600.
        String out = buy(21, 4, 0);
        assertTrue(out.contains("Steve opens menu \"Tools Shop\""), out);
        assertTrue(out.contains("achievement 'ToolShop'"), out);
        assertBought(out, "DIAMOND_SWORD:0 x1", 600.0, "Sword Shop");

        out = buy(21, 0, 8);
        // Slot 8 of a tool menu is its back button, which closes the menu, plays CLICK and reopens
        // the main menu.
        assertTrue(out.contains("Steve closes menu \"Pickaxe Shop\"\nSteve hears CLICK\nSteve opens menu \"Villager Shop\""), out);
    }

    @Test
    void armorShopSellsEachPieceAndLeadsBackToItsPicker() {
        // Slot 30 is the Armor Shop, 1 its chestplate menu and 3 the chain chestplate at 200,
        // leaving 800.
        String out = buy(30, 1, 3);
        assertTrue(out.contains("achievement 'ArmorShop'"), out);
        assertTrue(out.contains("  slot 3: CHAINMAIL_CHESTPLATE:0 x1 \"Chain Chestplate\" [Click to Buy the Chain Chestplate, Price: 200]"), out);
        assertBought(out, "CHAINMAIL_CHESTPLATE:0 x1", 800.0, "Chestplate Shop");

        out = buy(30, 3, 8);
        // The back button of an armour piece menu leads to the Armor Shop, not to the main menu.
        assertTrue(out.contains("Steve closes menu \"Boots Shop\"\nSteve hears CLICK\nSteve opens menu \"Armor Shop\""), out);
    }

    @Test
    void foodShopSellsItsAmountsWithTheirDataValues() {
        // Food Shop slot 4 is the enchanted golden apple, GOLDEN_APPLE with data 1, which costs
        // the whole 1000.
        String out = buy(23, 4);
        assertTrue(out.contains("  slot 9: COOKED_CHICKEN:0 x8 \"Cooked Chicken\" [Click to Buy a Cooked Chicken, Price: 35]"), out);
        assertTrue(out.contains("achievement 'FoodShop'"), out);
        assertBought(out, "GOLDEN_APPLE:1 x1", 0.0, "Food Shop");

        // With a balance of exactly 35, the 35 chicken still sells, so a balance equal to the
        // price is enough.
        standIn.run("money Steve 35");
        assertBought(buy(23, 9), "COOKED_CHICKEN:0 x8", 0.0, "Food Shop");
    }

    @Test
    void farmShopSellsCocoaAndSaplings() {
        String out = buy(33, 3);
        assertTrue(out.contains("achievement 'FarmShop'"), out);
        // Cocoa is INK_SACK with data 3, 16 for 30, and the saplings cost 12 for 4, so 970 becomes
        // 958.
        assertBought(out, "INK_SACK:3 x16", 970.0, "Farm Shop");
        assertBought(buy(33, 16), "SAPLING:5 x4", 958.0, "Farm Shop");
    }

    @Test
    void oreShopSellsOres() {
        String out = buy(32, 5);
        assertTrue(out.contains("achievement 'OreShop'"), out);
        // Eight diamond ore cost 500.
        assertBought(out, "DIAMOND_ORE:0 x8", 500.0, "Ore Shop");
    }

    @Test
    void enchantmentShopSellsBrewingGoods() {
        String out = buy(29, 1);
        assertTrue(out.contains("achievement 'EnchantmentShop'"), out);
        // Sixteen experience bottles cost 100.
        assertBought(out, "EXP_BOTTLE:0 x16", 900.0, "Enchantment/Brewing Shop");
    }

    @Test
    void localShopSellsConfigItemsAndRunsTheirCommands() {
        String out = buy(13, 11);
        // The Local Shop's two items sit at slots 11 and 15 of a 27-slot menu, with the names and
        // lore set for them.
        assertTrue(out.contains("Steve opens menu \"Local Shop\" (27 slots)\n"
                + "  slot 11: GOLDEN_APPLE:1 x1 \"Enchanted Golden Apple\" [A rare treat, ★★★★]\n"
                + "  slot 15: WOOL:14 x1 \"Red Wool\" [Soft and red]\n"), out);
        assertTrue(out.contains("achievement 'LocalShop'"), out);
        // Buying here makes the console dispatch the item's command, with Steve named in it.
        assertTrue(out.contains("console dispatches: /say Steve bought an enchanted golden apple"), out);
        assertTrue(out.contains("Steve hears SUCCESSFUL_HIT\nto Steve: You bought an item from the Local Shop!\n"
                + "Steve receives GOLDEN_APPLE:1 x1 \"Enchanted Golden Apple\" [A rare treat, ★★★★]"), out);
        // The same apple costs 500 in the Local Shop, not the 1000 of the Food Shop.
        assertTrue(out.contains("balance of Steve: 500.0"), out);
    }

    @Test
    void purchasesThatDoNotFitAreDroppedAtThePlayersFeet() {
        standIn.run("money Steve 5000");
        for (int i = 0; i < 36; i++) {
            standIn.server.getPlayer("Steve").getInventory().addItem(new ItemStack(Material.STONE));
        }
        // Food slot 0 (an apple) and Local slot 15 (the red wool) round out one purchase from each
        // of the seven shops.
        String out = buy(21, 4, 0) + buy(30, 1, 3) + buy(23, 0) + buy(33, 3) + buy(32, 5) + buy(29, 1) + buy(13, 15);
        for (String item : new String[] {"DIAMOND_SWORD:0 x1", "CHAINMAIL_CHESTPLATE:0 x1", "APPLE:0 x8", "INK_SACK:3 x16",
                "DIAMOND_ORE:0 x8", "EXP_BOTTLE:0 x16", "WOOL:14 x1 \"Red Wool\" [Soft and red]"}) {
            // Each item that does not fit must be reported and then dropped as an item entity at
            // Steve's feet, 0.5 64.0 0.5.
            assertTrue(out.contains("Steve has no room for " + item + "\nentity #"), item + "\n" + out);
            assertTrue(out.contains(" ITEM " + item + " dropped at world 0.5 64.0 0.5"), item + "\n" + out);
        }
        // The seven prices total 1270 and are charged even though the goods were dropped: 5000
        // minus 1270 is 3730.
        assertTrue(out.contains("balance of Steve: 3730.0"), out);
    }

    @Test
    void clicksOutsideTheMenuOrOnThePlayersOwnItemsBuyAndMoveNothing() {
        Player steve = standIn.server.getPlayer("Steve");
        // The head has the same type and data as the stats button in slot 31, and the apple the
        // same as the Food Shop button.
        steve.getInventory().addItem(new ItemStack(Material.ARROW, 16), new ItemStack(Material.APPLE), new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
        // Each path ends in one menu: the main menu, stats, the local shop, tools and its five
        // menus, armour and its four menus, then food, farm, ore and enchantment.
        int[][] menus = {{}, {31}, {13}, {21}, {21, 0}, {21, 1}, {21, 2}, {21, 3}, {21, 4}, {30}, {30, 0}, {30, 1}, {30, 2}, {30, 3}, {23}, {33}, {32}, {29}};
        for (int[] menu : menus) {
            buy(menu);
            // A shift-click on Steve's own slot that no handler cancels is printed as a move, so
            // the missing "moves" line checks the cancellation.
            String out = standIn.run("as Steve click outside", "as Steve click inventory 0", "as Steve click inventory 1",
                    "as Steve click inventory 2", "as Steve click inventory 11", "as Steve shiftclick inventory 0");
            // None of these clicks may report a listener failure, hand out an item, move an item
            // or close the menu.
            assertFalse(out.contains("Could not pass event") || out.contains("receives") || out.contains("moves") || out.contains("closes"), out);
        }
        // Slots 0 and 20 of the Local Shop hold nothing, so clicking them must neither fail nor
        // charge money.
        String out = buy(13, 0, 20);
        assertFalse(out.contains("Could not pass event"), out);
        assertTrue(out.contains("balance of Steve: 1000.0"), out);
    }

    @Test
    void refusesAPurchaseTheBalanceDoesNotCover() {
        // 399 is one short of the 400 diamond sword.
        standIn.run("money Steve 399");
        String out = buy(21, 4, 0);
        assertTrue(out.contains("to Steve: You do not have enough money for this!\nSteve closes menu \"Sword Shop\""), out);
        // No FirstBuy appears either, so that achievement is granted only on a purchase that
        // succeeds.
        assertFalse(out.contains("receives") || out.contains("FirstBuy"), out);
        assertTrue(out.contains("balance of Steve: 399.0"), out);

        // A refusal in the Local Shop has its own message and the VILLAGER_NO sound, and the
        // item's command is not dispatched.
        out = buy(13, 11);
        assertTrue(out.contains("to Steve: You do not have enough money for this item!\nSteve hears VILLAGER_NO\n"
                + "Steve closes menu \"Local Shop\""), out);
        assertFalse(out.contains("receives") || out.contains("dispatches"), out);
        assertTrue(out.contains("balance of Steve: 399.0"), out);
    }

    @Test
    void firstPurchaseAndEachShopOpeningRewardOnce() {
        // Coal ore at Ore slot 2 is bought twice: the item comes both times, but FirstBuy, its 250
        // experience and OreShop come only once.
        String first = buy(32, 2) + buy(32, 2);
        assertEquals(2, first.split("Steve receives COAL_ORE").length - 1, first);
        assertEquals(1, first.split("achievement 'FirstBuy'").length - 1, first);
        assertEquals(1, first.split("Steve gains 250 experience").length - 1, first);
        assertEquals(1, first.split("achievement 'OreShop'").length - 1, first);
        // The flag is saved per player under NAME.Achievements in config.yml.
        assertTrue(standIn.savedConfig().getBoolean("Steve.Achievements.FirstBuy"));
    }

    @Test
    void statsMenuShowsUnlockedAndLockedAchievements() {
        buy(21);
        buy(23, 0);
        // Opening the Tools Shop and buying Food slot 0 unlock ToolShop, FoodShop and FirstBuy
        // before the stats menu at slot 31 is opened.
        String out = buy(31);
        assertTrue(out.contains("Steve opens menu \"Your Stats\" (36 slots)"), out);
        // Unlocked achievements show STAINED_CLAY with data 13 and their reward, and locked ones
        // show data 14 with NOT UNLOCKED YET.
        assertTrue(out.contains("  slot 10: STAINED_CLAY:13 x1 \"You have unlocked this achievement\" [Achievement: ToolShop, Reward: 50 EXP]"), out);
        assertTrue(out.contains("  slot 15: STAINED_CLAY:13 x1 \"You have unlocked this achievement\" [Achievement: FoodShop, Reward: 50 EXP]"), out);
        assertTrue(out.contains("  slot 22: STAINED_CLAY:13 x1 \"You have unlocked this achievement\" [Achievement: FirstBuy, Reward: 250 EXP]"), out);
        assertTrue(out.contains("  slot 11: STAINED_CLAY:14 x1 \"FarmShop Achievement\" [Achievement: NOT UNLOCKED YET!]"), out);
        assertTrue(out.contains("  slot 23: STAINED_CLAY:14 x1 \"NPCClick Achievement\" [Achievement: NOT UNLOCKED YET!]"), out);
    }

    @Test
    void blockShopIsComingSoonAndItsMenuReadsShopYml() {
        String out = buy(22);
        // Slot 22 closes the main menu with an error instead of opening a block menu.
        assertTrue(out.contains("Steve closes menu \"Villager Shop\"\nto Steve: ERROR! This shop is coming soon.\nSteve hears VILLAGER_NO"), out);
        assertFalse(out.contains("Block Shop\" ("), out);

        Player steve = standIn.server.getPlayer("Steve");
        // The block menu is still opened directly to check that it reads shop.yml;
        // showOpenInventory prints it, and run with no lines collects that output.
        Blocks_Gui.openBlockMenu(steve);
        steve.showOpenInventory();
        out = standIn.run();
        assertTrue(out.contains("  slot 1: GRASS:0 x32 \"Grass block\" [Click to Buy 32 Grass Block, Price: 25]"), out);
        assertTrue(out.contains("  slot 7: SAND:1 x64 \"Red Sand\" [Click to Buy 64 Red Sand, Price: 25]"), out);
    }
}
