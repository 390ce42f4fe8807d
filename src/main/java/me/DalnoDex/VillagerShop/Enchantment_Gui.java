/*
 * Runs the enchantment and brewing shop window. openEnchantMenu builds an 18-slot chest titled
 * "Enchantment/Brewing Shop" with nine priced items and a back arrow, reads each amount and cost
 * from the shop config, and opens the window for the player. onInventoryClick handles clicks in
 * any window with that title, cancels them, and matches the clicked item's material and gold
 * display name to a product. A match withdraws the configured cost through the economy from
 * Main.getEcon(); on success it hands over the configured amount, grants the FirstBuy achievement
 * once, and closes the window. Both paths use the static plugin field set by the constructor, so
 * an instance must exist before openEnchantMenu is called.
 */
package me.DalnoDex.VillagerShop;

import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Serves as both the click listener and, through the static openEnchantMenu, the builder of the
 * window it listens to. Every purchase branch in onInventoryClick repeats the same steps:
 * withdraw, message, give, achievement, sound, close.
 */
public class Enchantment_Gui implements Listener {

	/**
	 * Static so that the static openEnchantMenu can read the shop config. Until the constructor
	 * runs it is null, and any use of it would throw a NullPointerException.
	 */
	static Main plugin;

	/**
	 * Each new instance overwrites the shared plugin reference, so the most recent instance
	 * decides which plugin every caller uses.
	 */
	public Enchantment_Gui(Main plugin) {
		Enchantment_Gui.plugin = plugin;
	}

	//Economy//
	public static Economy econ = null;

	//Achievement//
	public boolean hasAchievement(Player player, Achievements achievement) {
		// An achievement is stored in the main config under "<player
		// name>.Achievements.<achievement name>". Any non-null value at that path counts as
		// unlocked, whether or not it is true.
		return plugin.getConfig()
				.get(player.getName() + ".Achievements." + achievement.getName()) != null;
	}

	/**
	 * Rewards are granted only on the first unlock. On a later call hasAchievement returns true,
	 * and nothing is written, sent or given.
	 */
	public void giveAchievement(Player player, Achievements achievement) {
		if (!hasAchievement(player, achievement)) {

			// The flag is written before any reward is sent, so a second call to hasAchievement
			// already sees it as set.
			plugin.getConfig().set(
					player.getName() + ".Achievements." + achievement.getName(),
					true);
			// Writes the whole main config to disk on each first unlock, so the flag is kept even
			// if the plugin stops without saving.
			plugin.saveConfig();
			player.sendMessage("§6You have unlocked the achievement '§b"
					+ achievement.getName() + "§6'.");
			player.sendMessage("§a§l-> §6" + achievement.getText());
			// Adds the experience points that the achievement defines, on top of the unlock
			// messages just sent.
			player.giveExp(achievement.getExp());
			player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
		}

	}
	//GUI
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {

		// The title is compared after its colour codes are removed and without regard to case. The
		// gold bold title from openEnchantMenu therefore matches, and so does any other window
		// whose plain title is the same text.
		if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase(
				"Enchantment/Brewing Shop")) {
			return;
		}
		// The cast assumes that only players click in inventories; any other HumanEntity would
		// throw a ClassCastException here.
		Player p = (Player) e.getWhoClicked();

		// Cancelling before any check means no item can be taken out of or moved within this
		// window, even when the click buys nothing.
		e.setCancelled(true);
		// A click outside the window, on an empty slot or on an unnamed item buys nothing.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}

		//Enchantment Table
		if (e.getCurrentItem().getType() == Material.ENCHANTMENT_TABLE) {
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Enchantment Table"))) {

							// Money is withdrawn before anything is given. The response's success
							// flag is the only sign of whether the item should be handed over. The
							// cost is read as an int from "EnchantmentShop.EnchantmentTable.Cost".
							EconomyResponse r = Main.getEcon().withdrawPlayer(
							p,
							plugin.getShopConfig().getInt("EnchantmentShop.EnchantmentTable.Cost")); //Cost

				e.setCancelled(true);
				if (r.transactionSuccess()) {
					// The success message is a fixed coloured "[VillagerShop]" prefix followed by
					// the "Shop.Purchase" text, with '&' colour codes turned into real colour
					// codes.
					p.sendMessage(ChatColor.DARK_AQUA + "["
							+ ChatColor.LIGHT_PURPLE + "VillagerShop"
							+ ChatColor.DARK_AQUA + "] "
							+ ChatColor.translateAlternateColorCodes(
									'&',
									plugin.getShopConfig().getString(
											"Shop.Purchase")));

					// The amount is read again at purchase time rather than taken from the clicked
					// stack. If the config changes while the window is open, the player gets the
					// new amount, not the one shown in the lore.
					int amnt = plugin.getShopConfig().getInt("EnchantmentShop.EnchantmentTable.Amount");

					// A fresh stack is built, so the bought item carries none of the shop's gold
					// name or price lore.
					ItemStack item = new ItemStack(Material.ENCHANTMENT_TABLE, amnt);

					// The meta is fetched and set back unchanged, so the stack stays a plain item.
					ItemMeta meta = item.getItemMeta();
					item.setItemMeta(meta);

					// addItem returns whatever did not fit, and each leftover stack is dropped at
					// the player's feet. Example: an amount of 64 with room for only 40 leaves a
					// stack of 24, which lands on the ground instead of being lost.
					for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
					// Grants FirstBuy on this purchase. giveAchievement does nothing if the player
					// already has it, so only the first purchase from any branch rewards it.
					giveAchievement(p.getPlayer(),
							Achievements.FirstBuy);

						p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1,
								0);

					// Closing the window after each purchase means one click buys one batch, and
					// the player must reopen the shop to buy again.
					e.getWhoClicked().closeInventory();

				}
				else {
					// Shown for any failed withdrawal, not only a low balance. Example: a cost of
					// 100 with a balance of 80 fails, so this message is sent, the window closes,
					// and no item or achievement is given.
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							plugin.getShopConfig().getString(
									"Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}

			}
		}
		//Xp Bottle
		if (e.getCurrentItem().getType() == Material.EXP_BOTTLE) {
			// Same purchase steps as the enchantment table, using the "EnchantmentShop.ExpBottle"
			// cost and amount keys and the gold name "Exp Bottle".
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Exp Bottle"))) {

				EconomyResponse r = Main.getEcon().withdrawPlayer(
						p,
						plugin.getShopConfig().getInt("EnchantmentShop.ExpBottle.Cost"));

				e.setCancelled(true);
				if (r.transactionSuccess()) {
					p.sendMessage(ChatColor.DARK_AQUA + "["
							+ ChatColor.LIGHT_PURPLE + "VillagerShop"
							+ ChatColor.DARK_AQUA + "] "
							+ ChatColor.translateAlternateColorCodes(
									'&',
									plugin.getShopConfig().getString(
											"Shop.Purchase")));

					int amnt = plugin.getShopConfig().getInt("EnchantmentShop.ExpBottle.Amount");

					ItemStack item = new ItemStack(Material.EXP_BOTTLE, amnt);

					ItemMeta meta = item.getItemMeta();
					item.setItemMeta(meta);

					// In this branch the achievement is granted before the bottles are added. The
					// player's results are the same either way.
					giveAchievement(p.getPlayer(),
							Achievements.FirstBuy);
					for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1,
							0);
					e.getWhoClicked().closeInventory();
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							plugin.getShopConfig().getString(
									"Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
		}
		//Spider Eye
		if (e.getCurrentItem().getType() == Material.FERMENTED_SPIDER_EYE) {
			// Same steps for fermented spider eyes, which the window labels "Spider Eye". That
			// label, not the material name, is what must match.
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Spider Eye"))) {

				// The cost key "EnchantmentShop.SpiderEye.Cost" must match the one openEnchantMenu
				// shows in the lore, or the price shown and the price charged differ.
				EconomyResponse r = Main.getEcon().withdrawPlayer(
						p,
						plugin.getShopConfig().getInt("EnchantmentShop.SpiderEye.Cost"));

				e.setCancelled(true);
				if (r.transactionSuccess()) {
					p.sendMessage(ChatColor.DARK_AQUA + "["
							+ ChatColor.LIGHT_PURPLE + "VillagerShop"
							+ ChatColor.DARK_AQUA + "] "
							+ ChatColor.translateAlternateColorCodes(
									'&',
									plugin.getShopConfig().getString(
											"Shop.Purchase")));

					int amnt = plugin.getShopConfig().getInt("EnchantmentShop.SpiderEye.Amount");

					ItemStack item = new ItemStack(Material.FERMENTED_SPIDER_EYE, amnt);

					ItemMeta meta = item.getItemMeta();
					item.setItemMeta(meta);

					for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
					giveAchievement(p.getPlayer(),
							Achievements.FirstBuy);
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1,
							0);
					e.getWhoClicked().closeInventory();

				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							plugin.getShopConfig().getString(
									"Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}

			}
		}
		//Blaze Powder
		if (e.getCurrentItem().getType() == Material.BLAZE_POWDER) {
			// Same purchase steps for blaze powder, keyed under "EnchantmentShop.BlazePowder".
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Blaze Powder"))) {

				EconomyResponse r = Main.getEcon().withdrawPlayer(
						p,
						plugin.getShopConfig().getInt("EnchantmentShop.BlazePowder.Cost"));

				e.setCancelled(true);
				if (r.transactionSuccess()) {
					p.sendMessage(ChatColor.DARK_AQUA + "["
							+ ChatColor.LIGHT_PURPLE + "VillagerShop"
							+ ChatColor.DARK_AQUA + "] "
							+ ChatColor.translateAlternateColorCodes(
									'&',
									plugin.getShopConfig().getString(
											"Shop.Purchase")));

					int amnt = plugin.getShopConfig().getInt("EnchantmentShop.BlazePowder.Amount");

					ItemStack item = new ItemStack(Material.BLAZE_POWDER, amnt);

					ItemMeta meta = item.getItemMeta();
					item.setItemMeta(meta);
					giveAchievement(p.getPlayer(),
							Achievements.FirstBuy);
					for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1,
							0);
					e.getWhoClicked().closeInventory();
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							plugin.getShopConfig().getString(
									"Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
		}

		//Magma Cream
		if (e.getCurrentItem().getType() == Material.MAGMA_CREAM) {
			// Same purchase steps for magma cream, keyed under "EnchantmentShop.MagmaCream".
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Magma Cream"))) {

				EconomyResponse r = Main.getEcon().withdrawPlayer(
						p,
						plugin.getShopConfig().getInt("EnchantmentShop.MagmaCream.Cost"));

				e.setCancelled(true);
				if (r.transactionSuccess()) {
					p.sendMessage(ChatColor.DARK_AQUA + "["
							+ ChatColor.LIGHT_PURPLE + "VillagerShop"
							+ ChatColor.DARK_AQUA + "] "
							+ ChatColor.translateAlternateColorCodes(
									'&',
									plugin.getShopConfig().getString(
											"Shop.Purchase")));

					int amnt = plugin.getShopConfig().getInt("EnchantmentShop.MagmaCream.Amount");

					ItemStack item = new ItemStack(Material.MAGMA_CREAM, amnt);

					ItemMeta meta = item.getItemMeta();
					item.setItemMeta(meta);
					giveAchievement(p.getPlayer(),
							Achievements.FirstBuy);
					for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1,
							0);
					e.getWhoClicked().closeInventory();
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							plugin.getShopConfig().getString(
									"Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
		}

		//Brewing Stand
		if (e.getCurrentItem().getType() == Material.BREWING_STAND_ITEM) {
			// The window shows the brewing stand as its item form, BREWING_STAND_ITEM, so this
			// check matches that material rather than the placed block.
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Brewing Stand"))) {

				EconomyResponse r = Main.getEcon().withdrawPlayer(
						p,
						plugin.getShopConfig().getInt("EnchantmentShop.BrewingStand.Cost"));

				e.setCancelled(true);
				if (r.transactionSuccess()) {
					p.sendMessage(ChatColor.DARK_AQUA + "["
							+ ChatColor.LIGHT_PURPLE + "VillagerShop"
							+ ChatColor.DARK_AQUA + "] "
							+ ChatColor.translateAlternateColorCodes(
									'&',
									plugin.getShopConfig().getString(
											"Shop.Purchase")));

					int amnt = plugin.getShopConfig().getInt("EnchantmentShop.BrewingStand.Amount");

					ItemStack item = new ItemStack(Material.BREWING_STAND_ITEM, amnt);

					ItemMeta meta = item.getItemMeta();
					item.setItemMeta(meta);
					for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
					giveAchievement(p.getPlayer(),
							Achievements.FirstBuy);
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1,
							0);
					e.getWhoClicked().closeInventory();

				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							plugin.getShopConfig().getString(
									"Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}

			}
		}
		//Cauldron
		if (e.getCurrentItem().getType() == Material.CAULDRON_ITEM) {
			// Likewise, the cauldron is matched by its item material CAULDRON_ITEM and the gold
			// name "Cauldron".
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Cauldron"))) {

				EconomyResponse r = Main.getEcon().withdrawPlayer(
						p,
						plugin.getShopConfig().getInt("EnchantmentShop.Cauldron.Cost"));

				e.setCancelled(true);
				if (r.transactionSuccess()) {
					p.sendMessage(ChatColor.DARK_AQUA + "["
							+ ChatColor.LIGHT_PURPLE + "VillagerShop"
							+ ChatColor.DARK_AQUA + "] "
							+ ChatColor.translateAlternateColorCodes(
									'&',
									plugin.getShopConfig().getString(
											"Shop.Purchase")));

					int amnt = plugin.getShopConfig().getInt("EnchantmentShop.Cauldron.Amount");

					ItemStack item = new ItemStack(Material.CAULDRON_ITEM, amnt);

					ItemMeta meta = item.getItemMeta();
					item.setItemMeta(meta);
					for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
					giveAchievement(p.getPlayer(),
							Achievements.FirstBuy);
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1,
							0);
					e.getWhoClicked().closeInventory();

				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							plugin.getShopConfig().getString(
									"Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
		}
		//Speckled Melon
		if (e.getCurrentItem().getType() == Material.SPECKLED_MELON) {
			// Same purchase steps for speckled melon, keyed under "EnchantmentShop.SpeckledMelon".
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Speckled Melon"))) {

				EconomyResponse r = Main.getEcon().withdrawPlayer(
						p,
						plugin.getShopConfig().getInt("EnchantmentShop.SpeckledMelon.Cost"));

				e.setCancelled(true);
				if (r.transactionSuccess()) {
					p.sendMessage(ChatColor.DARK_AQUA + "["
							+ ChatColor.LIGHT_PURPLE + "VillagerShop"
							+ ChatColor.DARK_AQUA + "] "
							+ ChatColor.translateAlternateColorCodes(
									'&',
									plugin.getShopConfig().getString(
											"Shop.Purchase")));

					int amnt = plugin.getShopConfig().getInt("EnchantmentShop.SpeckledMelon.Amount");

					ItemStack item = new ItemStack(Material.SPECKLED_MELON, amnt);

					ItemMeta meta = item.getItemMeta();
					item.setItemMeta(meta);
					for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
					giveAchievement(p.getPlayer(),
							Achievements.FirstBuy);
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1,
							0);
					e.getWhoClicked().closeInventory();

				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							plugin.getShopConfig().getString(
									"Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
		}
		//Gold Carrot
		if (e.getCurrentItem().getType() == Material.GOLDEN_CARROT) {
			// The material is GOLDEN_CARROT but the name and config keys use "Gold Carrot" and
			// "GoldCarrot". All three must stay in step with openEnchantMenu.
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Gold Carrot"))) {

				EconomyResponse r = Main.getEcon().withdrawPlayer(
						p,
						plugin.getShopConfig().getInt("EnchantmentShop.GoldCarrot.Cost"));

				e.setCancelled(true);
				if (r.transactionSuccess()) {
					p.sendMessage(ChatColor.DARK_AQUA + "["
							+ ChatColor.LIGHT_PURPLE + "VillagerShop"
							+ ChatColor.DARK_AQUA + "] "
							+ ChatColor.translateAlternateColorCodes(
									'&',
									plugin.getShopConfig().getString(
											"Shop.Purchase")));

					int amnt = plugin.getShopConfig().getInt("EnchantmentShop.GoldCarrot.Amount");

					ItemStack item = new ItemStack(Material.GOLDEN_CARROT, amnt);

					ItemMeta meta = item.getItemMeta();
					item.setItemMeta(meta);
					giveAchievement(p.getPlayer(),
							Achievements.FirstBuy);
					for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1,
							0);
					e.getWhoClicked().closeInventory();
				}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes(
							'&',
							plugin.getShopConfig().getString(
									"Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
		}

		//Back Button
		if (e.getCurrentItem().getType() == Material.ARROW) {
			// The back arrow is told apart from ordinary arrows by its gold "Back to main menu"
			// name, so a plain arrow in the window does nothing.
			if (e.getCurrentItem()
					.getItemMeta()
					.getDisplayName()
					.equalsIgnoreCase(
							ChatColor.GOLD + ("Back to main menu"))) {
				// The shop window is closed first, then the main menu from Main_Gui.openShopMenu
				// is opened in its place.
				e.getWhoClicked().closeInventory();

				p.openInventory(Main_Gui.openShopMenu(p));
				p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
				e.setCancelled(true);
			}

		}
	}
	/**
	 * Builds a new inventory on every call, reading all nine amounts and costs from the shop
	 * config at that moment. It opens the inventory for the player and also returns it.
	 */
	public static Inventory openEnchantMenu(Player p) {
		// A size of 18 gives two rows of nine. The nine shop items fill slots 0 to 8, and the back
		// arrow sits at slot 13, in the middle of the second row. The title text must stay in step
		// with the check in onInventoryClick.
		Inventory inv = Bukkit.createInventory(null, 18, ""
				+ ChatColor.GOLD + ChatColor.BOLD + "Enchantment/Brewing Shop");

		// The configured amount sets both the stack size shown in the slot and the number in the
		// lore line. Example: an amount of 2 shows a stack of 2 and "Click to Buy 2 Enchantment
		// Table".
		int amnt  = plugin.getShopConfig().getInt("EnchantmentShop.EnchantmentTable.Amount");

		ItemStack item = new ItemStack(Material.ENCHANTMENT_TABLE, amnt);
		ItemMeta meta = item.getItemMeta();
		// This gold name is the exact string the click handler compares against. Changing it here
		// without changing onInventoryClick would make the item unbuyable.
		meta.setDisplayName(ChatColor.GOLD + "Enchantment Table");
		// The price line shows the same config key that onInventoryClick charges, read as an int,
		// so a decimal cost in the config appears here without its fraction.
		meta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + amnt + " Enchantment Table",
						ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("EnchantmentShop.EnchantmentTable.Cost")));
		item.setItemMeta(meta);

		inv.setItem(0, item);

		//Bottle
		int amntBottle = plugin.getShopConfig().getInt("EnchantmentShop.ExpBottle.Amount");

		// Each product repeats the same pattern: an amount from config, a gold display name, and
		// two lore lines for the amount and the price.
		ItemStack bottle = new ItemStack(Material.EXP_BOTTLE, amntBottle);
		ItemMeta bottleMeta = bottle.getItemMeta();
		bottleMeta.setDisplayName(ChatColor.GOLD + "Exp Bottle");
		bottleMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + amntBottle + " Exp Bottle",
				ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("EnchantmentShop.ExpBottle.Cost")));
		bottle.setItemMeta(bottleMeta);

		inv.setItem(1, bottle);

		//Spider Eye
		int amntSpiderEye = plugin.getShopConfig().getInt("EnchantmentShop.SpiderEye.Amount");

		// Uses the FERMENTED_SPIDER_EYE material, which the click handler matches together with
		// the "Spider Eye" name.
		ItemStack spiderEye = new ItemStack(Material.FERMENTED_SPIDER_EYE, amntSpiderEye);
		ItemMeta spiderEyeMeta = spiderEye.getItemMeta();
		spiderEyeMeta.setDisplayName(ChatColor.GOLD + "Spider Eye");
		spiderEyeMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + amntSpiderEye + " Spider Eye",
				ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("EnchantmentShop.SpiderEye.Cost")));
		spiderEye.setItemMeta(spiderEyeMeta);

		inv.setItem(2, spiderEye);

		//Blaze Powder
		int amntBlaze = plugin.getShopConfig().getInt("EnchantmentShop.BlazePowder.Amount");

		ItemStack blaze = new ItemStack(Material.BLAZE_POWDER, amntBlaze);
		ItemMeta blazeMeta = blaze.getItemMeta();
		blazeMeta.setDisplayName(ChatColor.GOLD + "Blaze Powder");
		blazeMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + amntBlaze + " Blaze Powder",
				ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("EnchantmentShop.BlazePowder.Cost")));
		blaze.setItemMeta(blazeMeta);

		inv.setItem(3, blaze);

		//Magma Cream
		int amntMagma = plugin.getShopConfig().getInt("EnchantmentShop.MagmaCream.Amount");

		ItemStack magma = new ItemStack(Material.MAGMA_CREAM, amntMagma);
		ItemMeta magmaMeta = magma.getItemMeta();
		magmaMeta.setDisplayName(ChatColor.GOLD + "Magma Cream");
		magmaMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + amntMagma + " Magma Cream",
				ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("EnchantmentShop.MagmaCream.Cost")));
		magma.setItemMeta(magmaMeta);

		inv.setItem(4, magma);

		//Brewing Stand
		int amntStand = plugin.getShopConfig().getInt("EnchantmentShop.BrewingStand.Amount");

		// Uses the BREWING_STAND_ITEM material to match the type check in onInventoryClick.
		ItemStack stand = new ItemStack(Material.BREWING_STAND_ITEM, amntStand);
		ItemMeta standMeta = stand.getItemMeta();
		standMeta.setDisplayName(ChatColor.GOLD + "Brewing Stand");
		standMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + amntStand + " Brewing Stand",
				ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("EnchantmentShop.BrewingStand.Cost")));
		stand.setItemMeta(standMeta);

		inv.setItem(5, stand);

		//Cauldron
		int amntCauldron = plugin.getShopConfig().getInt("EnchantmentShop.Cauldron.Amount");

		// Uses the CAULDRON_ITEM material to match the type check in onInventoryClick.
		ItemStack cauldron = new ItemStack(Material.CAULDRON_ITEM, amntCauldron);
		ItemMeta cauldronMeta = cauldron.getItemMeta();
		cauldronMeta.setDisplayName(ChatColor.GOLD + "Cauldron");
		cauldronMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + amntCauldron + " Cauldron",
				ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("EnchantmentShop.Cauldron.Cost")));
		cauldron.setItemMeta(cauldronMeta);

		inv.setItem(6, cauldron);

		//Speckled Melon
		int amntMelon = plugin.getShopConfig().getInt("EnchantmentShop.SpeckledMelon.Amount");

		ItemStack melon = new ItemStack(Material.SPECKLED_MELON, amntMelon);
		ItemMeta melonMeta = melon.getItemMeta();
		melonMeta.setDisplayName(ChatColor.GOLD + "Speckled Melon");
		melonMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + amntMelon + " Speckled Melon",
				ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("EnchantmentShop.SpeckledMelon.Cost")));
		melon.setItemMeta(melonMeta);

		inv.setItem(7, melon);

		//Gold Carrot
		int amntCarrot = plugin.getShopConfig().getInt("EnchantmentShop.GoldCarrot.Amount");

		ItemStack carrot = new ItemStack(Material.GOLDEN_CARROT, amntCarrot);
		ItemMeta carrotMeta = carrot.getItemMeta();
		carrotMeta.setDisplayName(ChatColor.GOLD + "Gold Carrot");
		carrotMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + amntCarrot + " Gold Carrot",
				ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("EnchantmentShop.GoldCarrot.Cost")));
		carrot.setItemMeta(carrotMeta);

		// Slot 8 is the last slot of the first row, which completes the nine products.
		inv.setItem(8, carrot);

		//Back Button

		ItemStack backArrow = new ItemStack(Material.ARROW, 1);
		ItemMeta backMeta = backArrow.getItemMeta();
		// This gold name is the one the click handler checks before returning the player to the
		// main menu.
		backMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
		backMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
		backArrow.setItemMeta(backMeta);

		inv.setItem(13, backArrow);

		// Opens the window here as well as returning it. A caller that passes the result to
		// openInventory opens the same inventory a second time.
		p.openInventory(inv);
		return inv;
	}
}
