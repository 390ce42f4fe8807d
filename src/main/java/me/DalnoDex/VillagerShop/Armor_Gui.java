/*
 * Runs a chest-style armour shop: a one-row category menu leads to four one-row sub-shops for
 * helmets, chestplates, leggings and boots, each selling diamond, gold, iron, chain and leather
 * pieces through the Vault economy. The static open*Menu methods build and open each menu and read
 * every price from the shop config. Five click listeners each pick out their own menu by its
 * colour-stripped title, cancel the click, and act on the clicked button by its material plus gold
 * display name. A purchase withdraws the configured cost, gives a plain item (dropping what does
 * not fit), grants the one-time FirstBuy achievement kept in the main config, and closes the menu.
 * The constructor must run before any menu is built, because the static methods reach the configs
 * through the shared plugin field.
 */
package me.DalnoDex.VillagerShop;

import java.io.IOException;
import java.util.Arrays;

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

public class Armor_Gui implements Listener{

	/**
	 * Static so that the static menu builders, which have no instance, can reach getShopConfig().
	 * It is written only by the constructor, and the last constructed instance wins. Building a
	 * menu before any instance exists dereferences null here.
	 */
	static Main plugin;
	
	/**
	 * Hands the plugin to the shared static field. Both the purchase handlers and the open*Menu
	 * builders depend on that field being set.
	 */
	public Armor_Gui(Main instance) {
		plugin = instance;
	}
	
	  /**
	   * An achievement counts as held when anything at all is stored at "<player
	   * name>.Achievements.<achievement name>" in the main plugin config, not the shop config. The
	   * key is the player's name, so the record follows the name rather than the account. For a
	   * player "Steve" and FirstBuy the path is "Steve.Achievements." followed by whatever
	   * FirstBuy.getName() returns.
	   */
	  public boolean hasAchievement(Player player, Achievements achievement) {
		    return plugin.getConfig().get(player.getName() + ".Achievements." + achievement.getName()) != null;
		  }
	  
	  /**
	   * Called after each successful purchase, but it only has an effect the first time for a
	   * given player and achievement. Later calls find the stored value through hasAchievement and
	   * do nothing, so buying a second item gives no extra experience or message.
	   */
	  public void giveAchievement(Player player, Achievements achievement) {
		    if(!hasAchievement(player, achievement)) {
		      // The value true is stored and the whole main config is written to disk right away.
		      // The award therefore survives a restart even if the server stops before the
		      // plugin's own save.
		      plugin.getConfig().set(player.getName() + ".Achievements." + achievement.getName(), true);
		      plugin.saveConfig();
		      
		      // The § characters are literal colour codes, so these two messages are coloured
		      // without going through ChatColor.
		      player.sendMessage("§6You have unlocked the achievement '§b" + achievement.getName() + "§6'.");
		      player.sendMessage("§a§l-> §6" + achievement.getText());
		      // The experience amount comes from the achievement itself, which makes it a one-off
		      // reward tied to the first purchase.
		      player.giveExp(achievement.getExp());
		      player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);

		    }
	  }

		/**
		 * Handles clicks while the Boots Shop is open. The branches are separate ifs, not
		 * else-ifs, but each one needs a different material, so at most one branch runs for a
		 * given click.
		 */
		@EventHandler
		public void onInventoryClickBoots(InventoryClickEvent e) throws IOException {
			// The stored title carries gold and bold codes, so they are stripped before the
			// case-insensitive compare. Any inventory whose plain title reads "Boots Shop" in any
			// case is treated as this shop.
			if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase(("Boots Shop")))
				return;
			Player p = (Player)e.getWhoClicked();
			// Cancelling before the empty-slot check means a click on an empty slot is also
			// refused. Nothing can be placed into or taken out of the menu while its title
			// matches.
			e.setCancelled(true);
			
			// An empty slot has no item meta, and an unnamed item no display name. Returning here
			// keeps the later getItemMeta().getDisplayName() calls from running on nothing.
			if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				return;
			}
			// A button is recognised by both its material and its gold display name. Diamond boots
			// without that exact name, ignoring case, fall through every branch and nothing is
			// bought.
			if (e.getCurrentItem().getType() == Material.DIAMOND_BOOTS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Boots")) {
				 // The price is read again at click time from the same key that openBootMenu used
				 // for the lore, so what is charged matches what is shown unless the config
				 // changed in between. Bukkit's getInt returns 0 for a missing key, so an absent
				 // entry means a withdrawal of 0. With a cost of 500 and a balance of 800, the
				 // economy answers success and the balance becomes 300.
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.DiamondBoots.Cost"));

				e.setCancelled(true);
				 // Only a successful withdrawal delivers the item. When the economy refuses, for
				 // example because the balance is below the cost, the player is charged nothing
				 // and only gets the message.
				 if(r.transactionSuccess()) {
					 // The prefix is built in code, and the configurable text after it may use '&'
					 // colour codes, which are turned into real colour codes.
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					// The bought item is a plain single piece. Its meta is fetched and set back
					// without changes, so it carries neither the shop's gold name nor its lore.
					ItemStack is = new ItemStack(Material.DIAMOND_BOOTS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
				      
					// addItem returns any items that did not fit; they are dropped at the player's
					// feet, so a full inventory still gets what was paid for.
					for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);

				      // Runs after the item is handed over, so the achievement message follows the
				      // purchase message. giveAchievement ignores repeat purchases.
				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    // The success sound plays at the player's own location with volume 1 and pitch
				    // 0.
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					// Closing the view after every outcome ends the interaction, so each purchase
					// needs the menu to be opened again.
					e.getWhoClicked().closeInventory();
				} else  {
					// The failure text comes from the top-level "Not-enough-money" key of the shop
					// config, not from under "Shop.". It is shown whatever the reason the economy
					// gave for refusing.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			// Iron boots follow the same withdraw, give, reward and close sequence, priced by
			// ArmorShop.IronBoots.Cost. Here the achievement is granted before the item is added,
			// which changes only the order of the chat messages.
			if (e.getCurrentItem().getType() == Material.IRON_BOOTS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Boots")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.IronBoots.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.IRON_BOOTS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			// The material is GOLD_BOOTS while the config key and the display name say "Gold". The
			// button from openBootMenu satisfies both checks.
			if (e.getCurrentItem().getType() == Material.GOLD_BOOTS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Boots")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.GoldBoots.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.GOLD_BOOTS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			// The material is CHAINMAIL_BOOTS, but the name and key say "Chain", matching what
			// openBootMenu writes into slot 3.
			if (e.getCurrentItem().getType() == Material.CHAINMAIL_BOOTS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Chain Boots")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.ChainBoots.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.CHAINMAIL_BOOTS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			// Leather boots use the same material as the Boots Shop button in the Armor Shop menu.
			// That button is named "Boots Shop", though, and it lives in an inventory with a
			// different title, so it is never sold here.
			if (e.getCurrentItem().getType() == Material.LEATHER_BOOTS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Leather Boots")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.LeatherBoots.Cost"));

				e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.LEATHER_BOOTS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			
			
			// The back arrow returns to the category menu, not to the main shop menu, even though
			// its lore says Main Menu.
			if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
				e.getWhoClicked().closeInventory();
				// openArmorMenu already opens the new menu for the player and returns the same
				// inventory, which is then passed to openInventory again. Closing first makes the
				// switch a clean close followed by an open.
				p.openInventory(Armor_Gui.openArmorMenu(p));
				p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);
				e.setCancelled(true);
		}	
		}
		
		/**
		 * Handles clicks in the Leggings Shop with the same structure as the boots handler, keyed
		 * on the ArmorShop.*Leggings.Cost entries.
		 */
		@EventHandler
		public void onInventoryClickLeggings(InventoryClickEvent e) throws IOException {
			// The title checked here must match what openLeggingMenu creates once its colour codes
			// are stripped.
			if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase(("Leggings Shop")))
				return;
			Player p = (Player)e.getWhoClicked();
			e.setCancelled(true);
			
			// Returns before any display-name compare for empty slots and for items without a
			// custom name. These would otherwise fail on the equalsIgnoreCase calls below.
			if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				return;
			}
			// Diamond leggings cost ArmorShop.DiamondLeggings.Cost. The same key feeds the
			// "Price:" lore line in openLeggingMenu.
			if (e.getCurrentItem().getType() == Material.DIAMOND_LEGGINGS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Leggings")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.DiamondLeggings.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.DIAMOND_LEGGINGS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
				      
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
					for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			if (e.getCurrentItem().getType() == Material.IRON_LEGGINGS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Leggings")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.IronLeggings.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.IRON_LEGGINGS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			// GOLD_LEGGINGS is also the material of the "Leggings Shop" button in the Armor Shop
			// menu. That menu is handled by another listener, and the name differs, so there is no
			// clash.
			if (e.getCurrentItem().getType() == Material.GOLD_LEGGINGS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Leggings")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.GoldLeggings.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.GOLD_LEGGINGS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			// Chain leggings are matched as CHAINMAIL_LEGGINGS named "Chain Leggings".
			if (e.getCurrentItem().getType() == Material.CHAINMAIL_LEGGINGS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Chain Leggings")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.ChainLeggings.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.CHAINMAIL_LEGGINGS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			if (e.getCurrentItem().getType() == Material.LEATHER_LEGGINGS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Leather Leggings")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.LeatherLeggings.Cost"));

				e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.LEATHER_LEGGINGS);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			
			
			// From the Leggings Shop the arrow leads back to the category menu built by
			// openArmorMenu.
			if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
				e.getWhoClicked().closeInventory();
				p.openInventory(Armor_Gui.openArmorMenu(p));
				p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);
				e.setCancelled(true);
		}	
		}
		
		/**
		 * Handles clicks in the Chestplate Shop, keyed on the ArmorShop.*Chestplate.Cost entries
		 * and the names set by openChestPlateMenu.
		 */
		@EventHandler
		public void onInventoryClickChestplate(InventoryClickEvent e) throws IOException {
			// "Chestplate Shop" is compared without case, the same as the other shop titles.
			if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase(("Chestplate Shop")))
				return;
			Player p = (Player)e.getWhoClicked();
			e.setCancelled(true);
			
			if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				return;
			}
			// Diamond chestplate purchase: withdraw, then message, item and achievement on
			// success, or the not-enough-money text on refusal. The view closes in both cases.
			if (e.getCurrentItem().getType() == Material.DIAMOND_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Chestplate")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.DiamondChestplate.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.DIAMOND_CHESTPLATE);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			if (e.getCurrentItem().getType() == Material.IRON_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Chestplate")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.IronChestplate.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
 				      // In this branch the achievement is granted before the purchase message, so
 				      // a first-time buyer sees the achievement lines first. The charge and the
 				      // item are the same as in the other branches.
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.IRON_CHESTPLATE);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			// Gold chestplate, priced by ArmorShop.GoldChestplate.Cost.
			if (e.getCurrentItem().getType() == Material.GOLD_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Chestplate")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.GoldChestplate.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.GOLD_CHESTPLATE);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			// CHAINMAIL_CHESTPLATE named "Chain Chestplate" is the slot 3 button of
			// openChestPlateMenu.
			if (e.getCurrentItem().getType() == Material.CHAINMAIL_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Chain Chestplate")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.ChainChestplate.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			// Leather chestplate, priced by ArmorShop.LeatherChestplate.Cost.
			if (e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Leather Chestplate")) {
				 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.LeatherChestplate.Cost"));

					e.setCancelled(true);
				 if(r.transactionSuccess()) {
					 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
					
					ItemStack is = new ItemStack(Material.LEATHER_CHESTPLATE);
					ItemMeta meta = is.getItemMeta();
					is.setItemMeta(meta);
					
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
			
			
			// The back arrow here also leads to the category menu.
			if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
				e.getWhoClicked().closeInventory();
				p.openInventory(Armor_Gui.openArmorMenu(p));
				p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);
				e.setCancelled(true);
			}
			
		}
		
	/**
	 * Handles clicks in the Helmet Shop with the same purchase sequence, keyed on the
	 * ArmorShop.*Helmet.Cost entries.
	 */
	@EventHandler
	public void onInventoryClickHelmet(InventoryClickEvent e) throws IOException {
		// Matches the stripped "Helmet Shop" title produced by openHelmetMenu.
		if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase(("Helmet Shop")))
			return;
		Player p = (Player)e.getWhoClicked();
		e.setCancelled(true);
		
		// The same empty-slot and unnamed-item guard as in the other shop handlers.
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}
		// DIAMOND_HELMET is also the Armor Shop's "Helmet Shop" button. Only an item named
		// "Diamond Helmet" inside the Helmet Shop triggers a purchase.
		if (e.getCurrentItem().getType() == Material.DIAMOND_HELMET && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Helmet")) {
			 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.DiamondHelmet.Cost"));

				e.setCancelled(true);
			 if(r.transactionSuccess()) {
				 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
				
				ItemStack is = new ItemStack(Material.DIAMOND_HELMET);
				ItemMeta meta = is.getItemMeta();
				is.setItemMeta(meta);
				
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				
			    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
				e.getWhoClicked().closeInventory();
			} else  {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Iron helmet, priced by ArmorShop.IronHelmet.Cost.
		if (e.getCurrentItem().getType() == Material.IRON_HELMET && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Helmet")) {
			 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.IronHelmet.Cost"));

				e.setCancelled(true);
			 if(r.transactionSuccess()) {
				 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
				
				ItemStack is = new ItemStack(Material.IRON_HELMET);
				ItemMeta meta = is.getItemMeta();

				      // The achievement call sits between reading and writing back the unchanged
				      // meta. The item still goes out plain, so the position has no effect on what
				      // is given.
				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				is.setItemMeta(meta);
				
			    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
			    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
				e.getWhoClicked().closeInventory();
			} else  {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Gold helmet, priced by ArmorShop.GoldHelmet.Cost.
		if (e.getCurrentItem().getType() == Material.GOLD_HELMET && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Helmet")) {
			 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.GoldHelmet.Cost"));

				e.setCancelled(true);
			 if(r.transactionSuccess()) {
				 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
				
				ItemStack is = new ItemStack(Material.GOLD_HELMET);
				ItemMeta meta = is.getItemMeta();
				is.setItemMeta(meta);
				
			    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    
			    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
				e.getWhoClicked().closeInventory();
			} else  {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
				e.getWhoClicked().closeInventory();
			}
		}
		// Chain helmet, priced by ArmorShop.ChainHelmet.Cost.
		if (e.getCurrentItem().getType() == Material.CHAINMAIL_HELMET && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Chain Helmet")) {
			 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.ChainHelmet.Cost"));

				e.setCancelled(true);
			 if(r.transactionSuccess()) {
				 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
				
				ItemStack is = new ItemStack(Material.CHAINMAIL_HELMET);
				ItemMeta meta = is.getItemMeta();
				is.setItemMeta(meta);
				
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
 				      p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
					// Here the inventory is closed before the achievement is granted. The chat
					// lines, experience and sound still reach the player after the menu is gone.
					giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
		// Leather helmet, priced by ArmorShop.LeatherHelmet.Cost.
		if (e.getCurrentItem().getType() == Material.LEATHER_HELMET && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Leather Helmet")) {
			 EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("ArmorShop.LeatherHelmet.Cost"));

				e.setCancelled(true);
			 if(r.transactionSuccess()) {
				 p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Shop.Purchase")));
				
				ItemStack is = new ItemStack(Material.LEATHER_HELMET);
				ItemMeta meta = is.getItemMeta();
				is.setItemMeta(meta);
				
				    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
 				      giveAchievement(p.getPlayer(), Achievements.FirstBuy);
				    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0F, 0.0F);
					e.getWhoClicked().closeInventory();
				} else  {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
					e.getWhoClicked().closeInventory();
				}
			}
		
			
			// The back arrow returns to the category menu.
			if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
				e.getWhoClicked().closeInventory();
				p.openInventory(Armor_Gui.openArmorMenu(p));
				p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);
				e.setCancelled(true);
		}	
	}
	
	/**
	 * Handles the category menu, which only navigates and never charges. Each button closes the
	 * current view and opens one sub-shop, and the arrow goes up to the main shop menu.
	 */
	@EventHandler
	public void onInventoryClickArmor(InventoryClickEvent e) {
	    // Matches the stripped "Armor Shop" title that openArmorMenu creates.
	    if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase(("Armor Shop"))) {
	      return;
	    }

	    Player p = (Player) e.getWhoClicked();
	    // Cancelled for every click in this menu, so the sample armour pieces shown as buttons
	    // cannot be taken.
	    e.setCancelled(true);
	    
	    // The guard must come before the name checks below, which read the display name of the
	    // clicked item.
	    if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}
	    
	    // Slot 0 of openArmorMenu: a diamond helmet named "Helmet Shop".
	    if(e.getCurrentItem().getType() == Material.DIAMOND_HELMET && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Helmet Shop")){
	    	e.getWhoClicked().closeInventory();
			p.openInventory(Armor_Gui.openHelmetMenu(p));
			p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);
			e.setCancelled(true);
	    }
	    
	    // openArmorMenu names this button "ChestPlate Shop". The case-insensitive compare against
	    // "Chestplate Shop" is what makes the two match, so a case-sensitive compare here would
	    // leave the button dead.
	    if(e.getCurrentItem().getType() == Material.IRON_CHESTPLATE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Chestplate Shop")){
	    	e.getWhoClicked().closeInventory();
			p.openInventory(Armor_Gui.openChestPlateMenu(p));
			p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);
			e.setCancelled(true);
	    }
	    
	    // Slot 2 of openArmorMenu: gold leggings named "Leggings Shop".
	    if(e.getCurrentItem().getType() == Material.GOLD_LEGGINGS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Leggings Shop")){
	    	e.getWhoClicked().closeInventory();
			p.openInventory(Armor_Gui.openLeggingMenu(p));
			p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);
			e.setCancelled(true);
	    }
	    
	    // Slot 3 of openArmorMenu: leather boots named "Boots Shop".
	    if(e.getCurrentItem().getType() == Material.LEATHER_BOOTS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Boots Shop")){
	    	e.getWhoClicked().closeInventory();
			p.openInventory(Armor_Gui.openBootMenu(p));
			p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);
			e.setCancelled(true);
	    }
	    
	    
	    // From the category menu the arrow leaves the armour shop for the main shop menu built by
	    // Main_Gui.
	    if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
			e.getWhoClicked().closeInventory();
			p.openInventory(Main_Gui.openShopMenu(p));
			p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);
			e.setCancelled(true);
	}
	}
	



/**
 * Builds the one-row (9 slot) category menu and opens it for the player. Slots 0 to 3 are helmet,
 * chestplate, leggings and boots; slot 8 is the back arrow. The title text must stay "Armor Shop"
 * after colour stripping, or onInventoryClickArmor will ignore clicks in it.
 */
public static Inventory openArmorMenu(Player p) {
		   
	      
	      // A null holder makes this a free-standing inventory that belongs to no block or entity,
	      // so the title is the only thing the click handlers can use to recognise it. Nine slots
	      // is one row.
	      Inventory inv = Bukkit.createInventory(null , 9, "" + ChatColor.GOLD + ChatColor.BOLD + "Armor Shop" + "");
	      
	      ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET, 1);
	      ItemMeta helmetMeta = helmet.getItemMeta();
		  helmetMeta.setDisplayName(ChatColor.GOLD + "Helmet Shop");
		  // The lore is a single grey line and is only informational. The click handlers look at
		  // material and display name only.
		  helmetMeta.setLore(Arrays.asList(new String[] {
		    ChatColor.GRAY +"Click to open the Helmet Shop"
		  }));
		  helmet.setItemMeta(helmetMeta);
		  inv.setItem(0, helmet);
	      
	      ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE, 1);
		  ItemMeta chestplateMeta = chestplate.getItemMeta();
	      // The capital P differs from the "Chestplate Shop" string in onInventoryClickArmor, but
	      // that handler compares without case.
	      chestplateMeta.setDisplayName(ChatColor.GOLD + "ChestPlate Shop");
		  chestplateMeta.setLore(Arrays.asList(new String[] {
		    ChatColor.GRAY +"Click to open the Chestplate Shop"
		  }));
		  chestplate.setItemMeta(chestplateMeta);
		  inv.setItem(1, chestplate);
		  
		  ItemStack leggings = new ItemStack(Material.GOLD_LEGGINGS, 1);
		  ItemMeta leggingsMeta = leggings.getItemMeta();
		  leggingsMeta.setDisplayName(ChatColor.GOLD + "Leggings Shop");
		  leggingsMeta.setLore(Arrays.asList(new String[] {
		    ChatColor.GRAY +"Click to open the Leggings Shop"
		  }));
		  leggings.setItemMeta(leggingsMeta);
	      
	      inv.setItem(2, leggings);
	      
	      ItemStack boots = new ItemStack(Material.LEATHER_BOOTS, 1);
	      ItemMeta bootsMeta = boots.getItemMeta();
	      bootsMeta.setDisplayName(ChatColor.GOLD + "Boots Shop");
	  	  bootsMeta.setLore(Arrays.asList(new String[] {
	  		    ChatColor.GRAY +"Click to open the Boots Shop"
	  		  }));
	  	  boots.setItemMeta(bootsMeta);
	  	  inv.setItem(3 , boots);
		  
		  ItemStack backArrow = new ItemStack(Material.ARROW , 1);
		  ItemMeta backArrowMeta = backArrow.getItemMeta();
		  backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
		  backArrowMeta.setLore(Arrays.asList(new String[] {
		    ChatColor.GRAY +"Click to go back to the Main Menu!"
		  }));
		  backArrow.setItemMeta(backArrowMeta);
		  // Slot 8 is the last slot of the row, leaving slots 4 to 7 empty.
		  inv.setItem(8, backArrow);
	     
	      // The method opens the menu itself and also returns it, so callers may pass the result
	      // to openInventory again.
	      p.openInventory(inv);
		return inv;
 
	}

	/**
	 * Builds and opens the Helmet Shop: five helmets in slots 0 to 4 in the order diamond, gold,
	 * iron, chain, leather, and a back arrow in slot 8. Each price is read from
	 * ArmorShop.<Kind>Helmet.Cost when the menu is built, through the static plugin field.
	 */
	public static Inventory openHelmetMenu(Player p) {
		   
	      
	      // The stripped title "Helmet Shop" is what onInventoryClickHelmet checks for.
	      Inventory inv = Bukkit.createInventory(null , 9, "" + ChatColor.GOLD + ChatColor.BOLD + "Helmet Shop" + "");
	      
	      ItemStack diamond = new ItemStack(Material.DIAMOND_HELMET, 1);
	      ItemMeta diamondMeta = diamond.getItemMeta();
	      // The display name must match the string in onInventoryClickHelmet exactly, apart from case,
	      // or clicking the button buys nothing.
	      diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Helmet");
	      // The second lore line shows the integer price read right now. A missing key shows as
	      // "Price: 0", and a later config change only appears when the menu is rebuilt.
	      diamondMeta.setLore(Arrays.asList(new String[] {
	  	    ChatColor.GRAY +"Click to Buy the Diamond Helmet",
	  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.DiamondHelmet.Cost")
	  	  }));
	      diamond.setItemMeta(diamondMeta);
	      inv.setItem(0, diamond);
	      
	      ItemStack gold = new ItemStack(Material.GOLD_HELMET, 1);
	      ItemMeta goldMeta = gold.getItemMeta();
	      // Gold sits in slot 1 here, while the leggings and boots menus put iron before gold.
	      goldMeta.setDisplayName(ChatColor.GOLD + "Gold Helmet");
	      goldMeta.setLore(Arrays.asList(new String[] {
	  	    ChatColor.GRAY +"Click to Buy the Gold Helmet",
	  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.GoldHelmet.Cost")
	  	  }));
	      gold.setItemMeta(goldMeta);
	      inv.setItem(1, gold);
	      
	      ItemStack iron = new ItemStack(Material.IRON_HELMET, 1);
	      ItemMeta ironMeta = iron.getItemMeta();
	      ironMeta.setDisplayName(ChatColor.GOLD + "Iron Helmet");
	      ironMeta.setLore(Arrays.asList(new String[] {
	  	    ChatColor.GRAY +"Click to Buy the Iron Helmet",
	  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.IronHelmet.Cost")
	  	  }));
	      iron.setItemMeta(ironMeta);
	      inv.setItem(2, iron);
	      
	      ItemStack chain = new ItemStack(Material.CHAINMAIL_HELMET, 1);
	      ItemMeta chainMeta = chain.getItemMeta();
	      // The "Chain" name pairs with the CHAINMAIL material, which is exactly what the helmet
	      // handler tests for.
	      chainMeta.setDisplayName(ChatColor.GOLD + "Chain Helmet");
	      chainMeta.setLore(Arrays.asList(new String[] {
		  	    ChatColor.GRAY +"Click to Buy the Chain Helmet",
		  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.ChainHelmet.Cost")
		  	  }));
	      chain.setItemMeta(chainMeta);
	      inv.setItem(3 , chain);
		  
	      ItemStack leather = new ItemStack(Material.LEATHER_HELMET , 1);
		  ItemMeta leatherMeta = leather.getItemMeta();
		  leatherMeta.setDisplayName(ChatColor.GOLD + "Leather Helmet");
		  leatherMeta.setLore(Arrays.asList(new String[] {
		    ChatColor.GRAY +"Click to Buy the Leather Helmet",
	  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.LeatherHelmet.Cost")
		  }));
		  leather.setItemMeta(leatherMeta);
		  inv.setItem(4, leather);
	      
		  // Same arrow as in every sub-shop; the handler sends it back to the category menu.
		  ItemStack backArrow = new ItemStack(Material.ARROW , 1);
		  ItemMeta backArrowMeta = backArrow.getItemMeta();
		  backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
		  backArrowMeta.setLore(Arrays.asList(new String[] {
		    ChatColor.GRAY +"Click to go back to the Main Menu!"
		  }));
		  backArrow.setItemMeta(backArrowMeta);
		  inv.setItem(8, backArrow);
	     
	      // Opened here and returned, so the back-arrow handlers end up opening the same inventory
	      // twice.
	      p.openInventory(inv);
		return inv;
 
	}
/**
 * Builds and opens the Chestplate Shop in the same one-row layout: diamond, gold, iron, chain,
 * leather in slots 0 to 4 and the arrow in slot 8. Prices come from
 * ArmorShop.<Kind>Chestplate.Cost.
 */
public static Inventory openChestPlateMenu(Player p) {
	   
    
    // The stripped title "Chestplate Shop" is what onInventoryClickChestplate checks.
    Inventory inv = Bukkit.createInventory(null , 9, "" + ChatColor.GOLD + ChatColor.BOLD + "Chestplate Shop" + "");
    
    ItemStack diamond = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
    ItemMeta diamondMeta = diamond.getItemMeta();
    diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Chestplate");
    // The lore price and the amount withdrawn in onInventoryClickChestplate come from the same
    // key.
    diamondMeta.setLore(Arrays.asList(new String[] {
	    ChatColor.GRAY+"Click to Buy the Diamond Chestplate",
	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.DiamondChestplate.Cost")
	  }));
    diamond.setItemMeta(diamondMeta);
    
    inv.setItem(0, diamond);
    
    
    ItemStack gold = new ItemStack(Material.GOLD_CHESTPLATE, 1);
    ItemMeta goldMeta = gold.getItemMeta();
    goldMeta.setDisplayName(ChatColor.GOLD + "Gold Chestplate");
    goldMeta.setLore(Arrays.asList(new String[] {
  	    ChatColor.GRAY+"Click to Buy the Gold Chestplate",
  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.GoldChestplate.Cost")
  	  }));
    gold.setItemMeta(goldMeta);
    inv.setItem(1, gold);
    
    ItemStack iron = new ItemStack(Material.IRON_CHESTPLATE, 1);
    ItemMeta ironMeta = iron.getItemMeta();
    // Iron Chestplate is in slot 2, matching the order of the helmet menu rather than the leggings
    // and boots menus.
    ironMeta.setDisplayName(ChatColor.GOLD + "Iron Chestplate");
    ironMeta.setLore(Arrays.asList(new String[] {
  	    ChatColor.GRAY+"Click to Buy the Iron Chestplate",
  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.IronChestplate.Cost")
  	  }));
    iron.setItemMeta(ironMeta);
    inv.setItem(2, iron);
    
    ItemStack chain = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
    ItemMeta chainMeta = chain.getItemMeta();
    chainMeta.setDisplayName(ChatColor.GOLD + "Chain Chestplate");
    chainMeta.setLore(Arrays.asList(new String[] {
	  	    ChatColor.GRAY+"Click to Buy the Chain Chestplate",
	  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.ChainChestplate.Cost")
	  	  }));
    chain.setItemMeta(chainMeta);
    inv.setItem(3 , chain);
	  
    ItemStack leather = new ItemStack(Material.LEATHER_CHESTPLATE , 1);
	  ItemMeta leatherMeta = leather.getItemMeta();
	  leatherMeta.setDisplayName(ChatColor.GOLD + "Leather Chestplate");
	  leatherMeta.setLore(Arrays.asList(new String[] {
	    ChatColor.GRAY +"Click to Buy the Leather Chestplate",
  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.LeatherChestplate.Cost")
	  }));
	  leather.setItemMeta(leatherMeta);
	  inv.setItem(4, leather);
    
    // Slot 8 back arrow; its gold name "Back to main menu" is what every handler's arrow branch
    // compares.
    ItemStack backArrow = new ItemStack(Material.ARROW , 1);
	  ItemMeta backArrowMeta = backArrow.getItemMeta();
	  backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
	  backArrowMeta.setLore(Arrays.asList(new String[] {
	    ChatColor.GRAY +"Click to go back to the Main Menu!"
	  }));
	  backArrow.setItemMeta(backArrowMeta);
	  inv.setItem(8, backArrow);
    
    
    // Opened for the player and also returned to the caller.
    p.openInventory(inv);
	return inv;

}
/**
 * Builds the Leggings Shop. The layout and price rules are the same, with the
 * ArmorShop.*Leggings.Cost keys, and its stripped title is checked by onInventoryClickLeggings.
 */
public static Inventory openLeggingMenu(Player p) {
	   
    
    // A nine-slot, colour-coded "Leggings Shop" title; stripping the codes yields the string the
    // leggings handler compares.
    Inventory inv = Bukkit.createInventory(null , 9, "" + ChatColor.GOLD + ChatColor.BOLD + "Leggings Shop" + "");
    
    // Slot 0 is diamond, then iron, gold, chain and leather in slots 1 to 4.
    ItemStack diamond = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
    ItemMeta diamondMeta = diamond.getItemMeta();
    diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Leggings");
    diamondMeta.setLore(Arrays.asList(new String[] {
	    ChatColor.GRAY +"Click to Buy the Diamond Leggings",
	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.DiamondLeggings.Cost")
	  }));
    diamond.setItemMeta(diamondMeta);
    inv.setItem(0, diamond);
    
    // Iron comes before gold in this menu. The handler matches by material and name, so slot order
    // does not affect what is bought.
    ItemStack iron = new ItemStack(Material.IRON_LEGGINGS, 1);
    ItemMeta ironMeta = iron.getItemMeta();
    ironMeta.setDisplayName(ChatColor.GOLD + "Iron Leggings");
    ironMeta.setLore(Arrays.asList(new String[] {
  	    ChatColor.GRAY +"Click to Buy the Iron Leggings",
  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.IronLeggings.Cost")
  	  }));
    iron.setItemMeta(ironMeta);
    inv.setItem(1, iron);
    
    ItemStack gold = new ItemStack(Material.GOLD_LEGGINGS, 1);
    ItemMeta goldMeta = gold.getItemMeta();
    goldMeta.setDisplayName(ChatColor.GOLD + "Gold Leggings");
    goldMeta.setLore(Arrays.asList(new String[] {
  	    ChatColor.GRAY +"Click to Buy the Gold Leggings",
  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.GoldLeggings.Cost")
  	  }));
    gold.setItemMeta(goldMeta);
    
    inv.setItem(2, gold);
    
    ItemStack chain = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
    ItemMeta chainMeta = chain.getItemMeta();
    chainMeta.setDisplayName(ChatColor.GOLD + "Chain Leggings");
    chainMeta.setLore(Arrays.asList(new String[] {
	  	    ChatColor.GRAY +"Click to Buy the Chain Leggings",
	  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.ChainLeggings.Cost")
	  	  }));
    chain.setItemMeta(chainMeta);
    inv.setItem(3 , chain);
	  
    // Leather leggings in slot 4, priced by ArmorShop.LeatherLeggings.Cost.
    ItemStack leather = new ItemStack(Material.LEATHER_LEGGINGS , 1);
	  ItemMeta leatherMeta = leather.getItemMeta();
	  leatherMeta.setDisplayName(ChatColor.GOLD + "Leather Leggings");
	  leatherMeta.setLore(Arrays.asList(new String[] {
	    ChatColor.GRAY +"Click to Buy the Leather Leggings",
  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.LeatherLeggings.Cost")
	  }));
	  leather.setItemMeta(leatherMeta);
	  inv.setItem(4, leather);
    
    ItemStack backArrow = new ItemStack(Material.ARROW , 1);
	  ItemMeta backArrowMeta = backArrow.getItemMeta();
	  backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
	  backArrowMeta.setLore(Arrays.asList(new String[] {
	    ChatColor.GRAY +"Click to go back to the Main Menu!"
	  }));
	  backArrow.setItemMeta(backArrowMeta);
	  inv.setItem(8, backArrow);
    
    
    // Opens the menu and returns it.
    p.openInventory(inv);
	return inv;

}
/**
 * Builds and opens the Boots Shop: diamond, iron, gold, chain and leather boots in slots 0 to 4
 * and the back arrow in slot 8. Each price is read from ArmorShop.<Kind>Boots.Cost when the menu
 * is built.
 */
public static Inventory openBootMenu(Player p) {
	   
    
    // The stripped "Boots Shop" title is the string onInventoryClickBoots compares against.
    Inventory inv = Bukkit.createInventory(null , 9, "" + ChatColor.GOLD + ChatColor.BOLD + "Boots Shop" + "");
    
    ItemStack diamond = new ItemStack(Material.DIAMOND_BOOTS, 1);
    ItemMeta diamondMeta = diamond.getItemMeta();
    diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Boots");
    // The price in this lore and the amount charged on click both come from
    // ArmorShop.DiamondBoots.Cost. If the config is edited while the menu is open, the charge
    // follows the new value.
    diamondMeta.setLore(Arrays.asList(new String[] {
	    ChatColor.GRAY +"Click to Buy the Diamond Boots",
	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.DiamondBoots.Cost")
	  }));
    diamond.setItemMeta(diamondMeta);
    inv.setItem(0, diamond);
    
    ItemStack iron = new ItemStack(Material.IRON_BOOTS, 1);
    ItemMeta ironMeta = iron.getItemMeta();
    ironMeta.setDisplayName(ChatColor.GOLD + "Iron Boots");
    ironMeta.setLore(Arrays.asList(new String[] {
  	    ChatColor.GRAY +"Click to Buy the Iron Boots",
  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.IronBoots.Cost")
  	  }));
    iron.setItemMeta(ironMeta);
    inv.setItem(1, iron);
    
    ItemStack gold = new ItemStack(Material.GOLD_BOOTS, 1);
    ItemMeta goldMeta = gold.getItemMeta();
    goldMeta.setDisplayName(ChatColor.GOLD + "Gold Boots");
    goldMeta.setLore(Arrays.asList(new String[] {
  	    ChatColor.GRAY +"Click to Buy the Gold Boots",
  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.GoldBoots.Cost")
  	  }));
    gold.setItemMeta(goldMeta);
    
    inv.setItem(2, gold);
    
    ItemStack chain = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
    ItemMeta chainMeta = chain.getItemMeta();
    chainMeta.setDisplayName(ChatColor.GOLD + "Chain Boots");
    chainMeta.setLore(Arrays.asList(new String[] {
	  	    ChatColor.GRAY +"Click to Buy the Chain Boots",
	  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.ChainBoots.Cost")
	  	  }));
    chain.setItemMeta(chainMeta);
    inv.setItem(3 , chain);
	  
    ItemStack leather = new ItemStack(Material.LEATHER_BOOTS , 1);
	  ItemMeta leatherMeta = leather.getItemMeta();
	  leatherMeta.setDisplayName(ChatColor.GOLD + "Leather Boots");
	  leatherMeta.setLore(Arrays.asList(new String[] {
	    ChatColor.GRAY +"Click to Buy the Leather Boots",
  	    ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ArmorShop.LeatherBoots.Cost")
	  }));
	  leather.setItemMeta(leatherMeta);
	  inv.setItem(4, leather);
    
    // Back arrow in slot 8; onInventoryClickBoots sends it back to the category menu.
    ItemStack backArrow = new ItemStack(Material.ARROW , 1);
	  ItemMeta backArrowMeta = backArrow.getItemMeta();
	  backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
	  backArrowMeta.setLore(Arrays.asList(new String[] {
	    ChatColor.GRAY +"Click to go back to the Main Menu!"
	  }));
	  backArrow.setItemMeta(backArrowMeta);
	  inv.setItem(8, backArrow);
    
    
    // Opens the Boots Shop for the player and returns the same inventory.
    p.openInventory(inv);
	return inv;

}


}
