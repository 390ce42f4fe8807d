/*
 * Builds a nine-slot "Ore Shop" chest menu and handles clicks in it. The menu shows eight ore
 * icons and a back arrow, with each ore's amount and price read from the shop config. A click is
 * matched by the item's material and gold display name. For an ore, the handler withdraws the
 * configured cost through Vault and, if that succeeds, delivers that many ore blocks, grants the
 * FirstBuy achievement and closes the menu. The constructor stores the plugin in a static field
 * that the static openOreMenu reads, so an Ore_Gui must be constructed before openOreMenu is
 * called.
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

public class Ore_Gui implements Listener {
	 	
	/**
	 * Shared by every instance and by the static openOreMenu; each construction overwrites it with
	 * the latest plugin passed in.
	 */
	static Main plugin;
	
	public Ore_Gui(Main plugin) {
	  Ore_Gui.plugin = plugin;
	}
	
	/**
	 * Looks up the key playerName.Achievements.achievementName in the plugin's main config. Any
	 * non-null value counts as unlocked, so a stored false also reads as unlocked.
	 */
	public boolean hasAchievement(Player player, Achievements achievement)
  {
  	 return plugin.getConfig().get(player.getName() + ".Achievements." + achievement.getName()) != null;
  }
	
	/**
	 * Runs its body only once per player and achievement, because the key it sets makes
	 * hasAchievement true afterwards. Each unlock writes the whole config to disk before sending
	 * the two messages, the experience and the level-up sound.
	 */
	public void giveAchievement(Player player, Achievements achievement)
  {
  	 if (!hasAchievement(player, achievement))
  	 {
  		  plugin.getConfig().set(player.getName() + ".Achievements." + achievement.getName(), true);
  		  plugin.saveConfig();
  		  player.sendMessage("§6You have unlocked the achievement '§b" + achievement.getName() + "§6'.");
  		  player.sendMessage("§a§l-> §6" + achievement.getText());
  		  player.giveExp(achievement.getExp());
  		  player.playSound(player.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
  	 }
  }	
	
	/**
	 * The purchase code in this class goes through Main.getEcon() and does not read this field.
	 */
	public static Economy econ = null;
	  
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Colour codes are stripped and case is ignored, so the bold gold title set in openOreMenu
		// matches, as does any inventory whose plain title is "Ore Shop".
		if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Ore Shop")) {
			return;
		}
		// getWhoClicked returns a HumanEntity; the cast assumes the clicker is a player.
		final Player p = (Player) e.getWhoClicked();
		// Cancelling before any item checks means no item can be moved while this view is open,
		// whether or not the click leads to a purchase.
		e.setCancelled(true);
		// A click outside any slot gives no current item, and an empty slot or unnamed item no
		// display name. The event is already cancelled, so returning here only skips the purchase
		// checks.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}
		// Both the material and the gold-prefixed display name must match, ignoring case, so an
		// unnamed gold ore stack does not trigger a purchase. The ore blocks are separate ifs, but
		// their materials differ, so at most one of them runs per click.
		if (e.getCurrentItem().getType() == Material.GOLD_ORE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Ore")) {
			// The cost is read from the config at click time and not from the icon's lore, so a
			// config change takes effect on the next click. getInt gives 0 for a missing key. The
			// money is taken before the item is built.
			EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("OreShop.GoldOre.Cost"));
			e.setCancelled(true);
			if (r.transactionSuccess()) {
				// Codes written with & in the config message are turned into colour codes, and the
				// message is sent after the fixed coloured VillagerShop prefix.
				p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
				// The stack size comes from the same config amount that the icon showed. For
				// example, Amount 16 gives a stack of 16 gold ore.
				final int amnt = plugin.getShopConfig().getInt("OreShop.GoldOre.Amount");
				final ItemStack purchase = new ItemStack(Material.GOLD_ORE, amnt);
				// The meta is written back unchanged, so the delivered ore has no display name.
				// Clicking it later therefore fails the name check above.
				final ItemMeta meta = purchase.getItemMeta();
				purchase.setItemMeta(meta);
				// addItem does not place what does not fit; that is dropped at the player's feet.
				for (ItemStack left : p.getInventory().addItem(purchase).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				// p.getPlayer() is the same player as p. After the first purchase of any ore, this
				// call does nothing.
				giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
				// The menu closes after each purchase, so buying again means reopening it.
				e.getWhoClicked().closeInventory();
			} 
			else {
				// Any failed withdrawal lands here, whatever the economy's reason. This message
				// reads the top-level Not-enough-money key and gets no VillagerShop prefix.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Same flow as gold ore, using the OreShop.IronOre.Cost and OreShop.IronOre.Amount keys.
		if (e.getCurrentItem().getType() == Material.IRON_ORE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Ore")) {
			EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("OreShop.IronOre.Cost"));
			e.setCancelled(true);
			if (r.transactionSuccess()) {
				p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
				final int amnt = plugin.getShopConfig().getInt("OreShop.IronOre.Amount");
				final ItemStack purchase = new ItemStack(Material.IRON_ORE, amnt);
				final ItemMeta meta = purchase.getItemMeta();
				purchase.setItemMeta(meta);
				for (ItemStack left : p.getInventory().addItem(purchase).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
				e.getWhoClicked().closeInventory();
			} 
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Same flow, using the OreShop.CoalOre keys.
		if (e.getCurrentItem().getType() == Material.COAL_ORE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Coal Ore")) {
			EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("OreShop.CoalOre.Cost"));
			e.setCancelled(true);
			if (r.transactionSuccess()) {
				p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
				final int amnt = plugin.getShopConfig().getInt("OreShop.CoalOre.Amount");
				final ItemStack purchase = new ItemStack(Material.COAL_ORE, amnt);
				final ItemMeta meta = purchase.getItemMeta();
				purchase.setItemMeta(meta);
				for (ItemStack left : p.getInventory().addItem(purchase).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
				e.getWhoClicked().closeInventory();
			} 
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Same flow, using the OreShop.QuartzOre keys.
		if (e.getCurrentItem().getType() == Material.QUARTZ_ORE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Quartz Ore")) {
			EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("OreShop.QuartzOre.Cost"));
			e.setCancelled(true);
			if (r.transactionSuccess()) {
				p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
				final int amnt = plugin.getShopConfig().getInt("OreShop.QuartzOre.Amount");
				final ItemStack purchase = new ItemStack(Material.QUARTZ_ORE, amnt);
				final ItemMeta meta = purchase.getItemMeta();
				purchase.setItemMeta(meta);
				for (ItemStack left : p.getInventory().addItem(purchase).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
				e.getWhoClicked().closeInventory();
			} 
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Same flow, using the OreShop.LapisOre keys.
		if (e.getCurrentItem().getType() == Material.LAPIS_ORE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Lapis Ore")) {
			EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("OreShop.LapisOre.Cost"));
			e.setCancelled(true);
			if (r.transactionSuccess()) {
				p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
				final int amnt = plugin.getShopConfig().getInt("OreShop.LapisOre.Amount");
				final ItemStack purchase = new ItemStack(Material.LAPIS_ORE, amnt);
				final ItemMeta meta = purchase.getItemMeta();
				purchase.setItemMeta(meta);
				for (ItemStack left : p.getInventory().addItem(purchase).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
				e.getWhoClicked().closeInventory();
			} 
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Same flow, using the OreShop.DiamondOre keys.
		if (e.getCurrentItem().getType() == Material.DIAMOND_ORE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Ore")) {
			EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("OreShop.DiamondOre.Cost"));
			e.setCancelled(true);
			if (r.transactionSuccess()) {
				p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
				final int amnt = plugin.getShopConfig().getInt("OreShop.DiamondOre.Amount");
				final ItemStack purchase = new ItemStack(Material.DIAMOND_ORE, amnt);
				final ItemMeta meta = purchase.getItemMeta();
				purchase.setItemMeta(meta);
				for (ItemStack left : p.getInventory().addItem(purchase).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
				e.getWhoClicked().closeInventory();
			} 
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Same flow, using the OreShop.RedstoneOre keys.
		if (e.getCurrentItem().getType() == Material.REDSTONE_ORE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Redstone Ore")) {
			EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("OreShop.RedstoneOre.Cost"));
			e.setCancelled(true);
			if (r.transactionSuccess()) {
				p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
				final int amnt = plugin.getShopConfig().getInt("OreShop.RedstoneOre.Amount");
				final ItemStack purchase = new ItemStack(Material.REDSTONE_ORE, amnt);
				final ItemMeta meta = purchase.getItemMeta();
				purchase.setItemMeta(meta);
				for (ItemStack left : p.getInventory().addItem(purchase).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
				e.getWhoClicked().closeInventory();
			} 
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Same flow, using the OreShop.EmeraldOre keys.
		if (e.getCurrentItem().getType() == Material.EMERALD_ORE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Emerald Ore")) {
			EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("OreShop.EmeraldOre.Cost"));
			e.setCancelled(true);
			if (r.transactionSuccess()) {
				p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
				final int amnt = plugin.getShopConfig().getInt("OreShop.EmeraldOre.Amount");
				final ItemStack purchase = new ItemStack(Material.EMERALD_ORE, amnt);
				final ItemMeta meta = purchase.getItemMeta();
				purchase.setItemMeta(meta);
				// Unlike the other ores, the achievement is granted here before the items are
				// added, so its messages arrive ahead of the delivery.
				giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				for (ItemStack left : p.getInventory().addItem(purchase).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
				e.getWhoClicked().closeInventory();
			} 
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// The arrow's name must match the one set on slot 8 in openOreMenu. No money is involved.
		if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
			e.getWhoClicked().closeInventory();
			// The current view is closed first, then the inventory returned by
			// Main_Gui.openShopMenu is opened for the player.
			p.openInventory(Main_Gui.openShopMenu(p));
			p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
			e.setCancelled(true);
		}
	}
	
	/**
	 * Rebuilds the menu from the current config on every call, opens it for p and also returns the
	 * same inventory.
	 */
	public static Inventory openOreMenu(Player p) {
		// The title must strip to "Ore Shop" for onInventoryClick to handle clicks in this
		// inventory.
		final Inventory inv = Bukkit.createInventory(null, 9, ChatColor.GOLD.toString() + ChatColor.BOLD + "Ore Shop");
	    
		// Each ore fills the next slot, 0 through 7. The icon's stack size equals the configured
		// amount, and its display name must stay identical to the string matched in
		// onInventoryClick. For example, Amount 16 and Cost 100 give the lore lines "Click to Buy
		// 16 Gold Ore" and "Price: 100".
		final int goldAmount = plugin.getShopConfig().getInt("OreShop.GoldOre.Amount");
		final ItemStack goldStack = new ItemStack(Material.GOLD_ORE, goldAmount);
		final ItemMeta goldMeta = goldStack.getItemMeta();
		goldMeta.setDisplayName(ChatColor.GOLD + "Gold Ore");
		// The price is printed as the raw config integer, so what the lore shows matches what the
		// click handler charges as long as the config does not change in between.
		goldMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to Buy " + goldAmount + " Gold Ore", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("OreShop.GoldOre.Cost") }));
		goldStack.setItemMeta(goldMeta);
		inv.setItem(0, goldStack);
		
		// Slot 1; the name "Iron Ore" and the OreShop.IronOre keys pair with the iron block in the
		// click handler.
		final int ironAmount = plugin.getShopConfig().getInt("OreShop.IronOre.Amount");
		final ItemStack ironStack = new ItemStack(Material.IRON_ORE, ironAmount);
		final ItemMeta ironMeta = ironStack.getItemMeta();
		ironMeta.setDisplayName(ChatColor.GOLD + "Iron Ore");
		ironMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to Buy " + ironAmount + " Iron Ore", ChatColor.GRAY + "Price: " + ChatColor.GOLD  + plugin.getShopConfig().getInt("OreShop.IronOre.Cost") }));
		ironStack.setItemMeta(ironMeta);
		inv.setItem(1, ironStack);
		
	    // Slot 2, paired with the CoalOre keys and the "Coal Ore" name.
	    final int coalAmount = plugin.getShopConfig().getInt("OreShop.CoalOre.Amount");
		final ItemStack coalStack = new ItemStack(Material.COAL_ORE, coalAmount);
		final ItemMeta coalMeta = coalStack.getItemMeta();
		coalMeta.setDisplayName(ChatColor.GOLD + "Coal Ore");
		coalMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to Buy " + coalAmount + " Coal Ore",ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("OreShop.CoalOre.Cost") }));
		coalStack.setItemMeta(coalMeta);
		inv.setItem(2, coalStack);

		// Slot 3, paired with the QuartzOre keys and the "Quartz Ore" name.
		final int quartzAmount = plugin.getShopConfig().getInt("OreShop.QuartzOre.Amount");
		final ItemStack quartzStack = new ItemStack(Material.QUARTZ_ORE, quartzAmount);
		final ItemMeta quartzMeta = quartzStack.getItemMeta();
		quartzMeta.setDisplayName(ChatColor.GOLD + "Quartz Ore");
		quartzMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to Buy " + quartzAmount + " Quartz Ore",ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("OreShop.QuartzOre.Cost") }));
		quartzStack.setItemMeta(quartzMeta);
		inv.setItem(3, quartzStack);

		// Slot 4, paired with the LapisOre keys and the "Lapis Ore" name.
		final int lapisAmount = plugin.getShopConfig().getInt("OreShop.LapisOre.Amount");
		final ItemStack lapisStack = new ItemStack(Material.LAPIS_ORE, lapisAmount);
		final ItemMeta lapisMeta = lapisStack.getItemMeta();
		lapisMeta.setDisplayName(ChatColor.GOLD + "Lapis Ore");
		lapisMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to Buy " + lapisAmount + " Lapis Ore",ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("OreShop.LapisOre.Cost") }));
		lapisStack.setItemMeta(lapisMeta);
		inv.setItem(4, lapisStack);
		
		// Slot 5, paired with the DiamondOre keys and the "Diamond Ore" name.
		final int diamondAmount = plugin.getShopConfig().getInt("OreShop.DiamondOre.Amount");
		final ItemStack diamondStack = new ItemStack(Material.DIAMOND_ORE, diamondAmount);
		final ItemMeta diamondMeta = diamondStack.getItemMeta();
		diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Ore");
		diamondMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to Buy " + diamondAmount + " Diamond Ore",ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("OreShop.DiamondOre.Cost") }));
		diamondStack.setItemMeta(diamondMeta);
		inv.setItem(5, diamondStack);
		
		// Slot 6, paired with the RedstoneOre keys and the "Redstone Ore" name.
		final int redstoneAmount = plugin.getShopConfig().getInt("OreShop.RedstoneOre.Amount");
		final ItemStack redstoneStack = new ItemStack(Material.REDSTONE_ORE, redstoneAmount);
		final ItemMeta redstoneMeta = redstoneStack.getItemMeta();
		redstoneMeta.setDisplayName(ChatColor.GOLD + "Redstone Ore");
		redstoneMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to Buy " + redstoneAmount + " Redstone Ore",ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("OreShop.RedstoneOre.Cost") }));
		redstoneStack.setItemMeta(redstoneMeta);
		inv.setItem(6, redstoneStack);
		
		// Slot 7, paired with the EmeraldOre keys and the "Emerald Ore" name.
		final int emeraldAmount = plugin.getShopConfig().getInt("OreShop.EmeraldOre.Amount");
		final ItemStack emeraldStack = new ItemStack(Material.EMERALD_ORE, emeraldAmount);
		final ItemMeta emeraldMeta = emeraldStack.getItemMeta();
		emeraldMeta.setDisplayName(ChatColor.GOLD + "Emerald Ore");
		emeraldMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to Buy " + emeraldAmount + " Emerald Ore",ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("OreShop.EmeraldOre.Cost") }));
		emeraldStack.setItemMeta(emeraldMeta);
		inv.setItem(7, emeraldStack);
		
	    // The last of the nine slots holds the navigation arrow. Its gold "Back to main menu" name
	    // is what the click handler looks for.
	    final ItemStack backStack = new ItemStack(Material.ARROW, 1);
	    final ItemMeta backMeta = backStack.getItemMeta();
	    backMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
	    backMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to go back to the Main Menu!" }));
	    backStack.setItemMeta(backMeta);
	    inv.setItem(8, backStack);
	    
		// The menu is shown here, before the return, so a caller that only needs the Inventory
		// object does not have to open it again.
		p.openInventory(inv);
		return inv;
	}
}
