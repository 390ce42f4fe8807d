/*
 * Runs the tool shop's chest menus: it builds a hub menu and five tool menus (pickaxe, shovel,
 * axe, hoe, sword), and it handles clicks inside them. Each click handler matches the open
 * inventory by its title, cancels the click, and then matches the clicked item by both its
 * Material and its gold display name. A purchase withdraws the configured cost through the economy
 * from Main.getEcon(). It then gives one plain tool, dropping any leftover at the player's feet,
 * and unlocks the FirstBuy achievement, which is stored in the main plugin config. The static
 * plugin field must be set by the constructor before any menu builder or handler runs.
 */
package me.DalnoDex.VillagerShop;

import java.io.IOException;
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
 * Every handler method below receives every InventoryClickEvent once this listener is registered.
 * Each one ignores clicks whose inventory title is not its own, so the title strings set in the
 * menu builders and the strings checked here must stay identical apart from colour codes and
 * letter case.
 */
public class Tool_Gui implements Listener {
	

/**
 * Shared by the instance handlers and the static menu builders, which read prices from
 * plugin.getShopConfig(). It stays null until a Tool_Gui is constructed, so the builders depend on
 * that construction happening first.
 */
static Main plugin;
/**
 * Stores the plugin in the static field rather than in an instance field, so the most recently
 * constructed Tool_Gui decides which plugin every static builder reads from.
 */
public Tool_Gui(Main plugin) {
Tool_Gui.plugin = plugin;
}
public static Economy econ = null;

/**
 * Looks up the key "<player name>.Achievements.<achievement name>" in the main plugin config, not
 * in the shop config. Any stored value counts as unlocked, even false, because only a null result
 * means the achievement is missing. The key uses the player's name, not a UUID.
 */
public boolean hasAchievement(Player player, Achievements achievement) {
    return plugin.getConfig().get(player.getName() + ".Achievements." + achievement.getName()) != null;
}
    
/**
 * Unlocks an achievement at most once per player name. A repeat call finds the key already present
 * and does nothing, so no second message, experience grant or sound is given for the same
 * achievement.
 */
public void giveAchievement(Player player, Achievements achievement) {
    if (!hasAchievement(player, achievement)) {
        // Writes true under the same path that hasAchievement reads, so the next hasAchievement
        // call for this player and achievement returns true.
        plugin.getConfig().set(player.getName() + ".Achievements." + achievement.getName(), true);
        // Saves the whole main config to disk on each first unlock. A later purchase of any tool
        // skips this call, because the check above already fails.
        plugin.saveConfig();
        // Messages use literal section-sign colour codes. The achievement's name and text come
        // from the Achievements type, and its getExp() value is added to the player's experience.
        player.sendMessage("§6You have unlocked the achievement '§b" + achievement.getName() + "§6'.");
        player.sendMessage("§a§l-> §6" + achievement.getText());
        player.giveExp(achievement.getExp());
        player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
    }
}



    /**
     * Sword menu handler. Unlike the other four tool handlers, it compares the raw title, colour
     * codes included, instead of stripping colours first. It therefore matches only the exact
     * prefix gold plus bold followed by "Sword Shop", which is the title openSwordMenu builds.
     */
    @EventHandler
    public void onInventoryClickSword(InventoryClickEvent e) {
    	// The cast runs before the title check, so it runs for every inventory click on the
    	// server, not only for clicks in the sword shop.
    	Player p = (Player) e.getWhoClicked();
    	 // Declared once and reused by whichever branch matches. At most one purchase branch can
    	 // match a click, because each branch requires a different Material.
    	 EconomyResponse r;
        // The expected title is GOLD then BOLD then "Sword Shop", with the empty strings only
        // forcing string concatenation. Matching is case-insensitive, but a title whose colour
        // codes differ would not match.
        if (!e.getInventory().getName().equalsIgnoreCase(ChatColor.GOLD  + "" + ChatColor.BOLD + "" + "Sword Shop")) {
            return;

        }
        // Every click while the sword shop is open is cancelled, so nothing can be moved in or out
        // of the menu.
        e.setCancelled(true);

        // Stops before the name checks below for clicks outside the window and for items without
        // meta or display name.
        if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
            return;
        }
        // A purchase needs both the DIAMOND_SWORD type and the display name gold "Diamond Sword",
        // compared case-insensitively. An unnamed diamond sword is already stopped by the null
        // display-name check above.
        if (e.getCurrentItem().getType() == Material.DIAMOND_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Sword")) {
        	// The cost is read at click time from "ToolShop.DiamondSword.Cost" as an int and
        	// passed to the economy's withdraw as a double. With a cost of 150 and a balance of
        	// 100, the withdrawal fails and nothing is given. With a balance of 200, 150 is taken
        	// before the sword is created.
        	r = Main.getEcon().withdrawPlayer(p , plugin.getShopConfig().getInt("ToolShop.DiamondSword.Cost"));
            e.setCancelled(true);
            // The item is handed over only after the money has left the account. Any failed
            // response, whatever its cause, takes the else branch with the not-enough-money
            // message.
            if(r.transactionSuccess()) { 
            	
            	// The chat line is the dark-aqua and light-purple "[VillagerShop] " prefix
            	// followed by the "Shop.Purchase" text. In that text, alternate colour codes
            	// written with "&", such as "&a", are turned into section-sign codes.
            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
            			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
                // A fresh stack of one item with no name or lore, so the bought sword does not
                // carry the menu's display name or price lore.
                ItemStack is = new ItemStack(Material.DIAMOND_SWORD, 1);
                ItemMeta meta = is.getItemMeta();
                is.setItemMeta(meta);
                // addItem returns the stacks that did not fit, keyed by argument index. In a full
                // inventory the single sword comes back as a leftover and is dropped naturally at
                // the player's location, so a paid purchase is never lost.
                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
                // p.getPlayer() is the same player. After the first purchase of any tool, this
                // call finds FirstBuy already stored and does nothing.
                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
                // Closing the menu after each purchase means that buying a second tool needs the
                // menu to be opened again.
                e.getWhoClicked().closeInventory();
            }else { 
            	 // The "Not-enough-money" shop-config text is sent without the "[VillagerShop]"
            	 // prefix used for purchases, after translating its "&" colour codes.
            	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
            	e.getWhoClicked().closeInventory();
            }
        }
        // Same purchase flow as the diamond sword, priced by "ToolShop.IronSword.Cost" and matched
        // on IRON_SWORD with the gold name "Iron Sword".
        if (e.getCurrentItem().getType() == Material.IRON_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Sword")) {
        	 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.IronSword.Cost"));
            e.setCancelled(true);
            if(r.transactionSuccess()) { 
            	
            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
           			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
                ItemStack is = new ItemStack(Material.IRON_SWORD, 1);
                ItemMeta meta = is.getItemMeta();
                is.setItemMeta(meta);
                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
                e.getWhoClicked().closeInventory();
                }else { 
                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
                	e.getWhoClicked().closeInventory();
                }
        }
        // Gold sword purchase, priced by "ToolShop.GoldSword.Cost". The menu places this item in
        // slot 2, but matching depends only on its type and name, not on the slot.
        if (e.getCurrentItem().getType() == Material.GOLD_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Sword")) {
      	  r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.GoldSword.Cost"));
            e.setCancelled(true);
            if(r.transactionSuccess()) { 
            	
            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
           			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
                ItemStack is = new ItemStack(Material.GOLD_SWORD, 1);
                ItemMeta meta = is.getItemMeta();
                is.setItemMeta(meta);
                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
                e.getWhoClicked().closeInventory();
                }else { 
                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
                	e.getWhoClicked().closeInventory();
                }
        }
        // Stone sword purchase, priced by "ToolShop.StoneSword.Cost". If that key is missing,
        // getInt yields 0, so the withdrawal is of zero.
        if (e.getCurrentItem().getType() == Material.STONE_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Stone Sword")) {
            r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.StoneSword.Cost"));
              e.setCancelled(true);
              if(r.transactionSuccess()) { 
              	
              	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
                  ItemStack is = new ItemStack(Material.STONE_SWORD, 1);
                  ItemMeta meta = is.getItemMeta();
                  is.setItemMeta(meta);
                  for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
                  giveAchievement(p.getPlayer(), Achievements.FirstBuy);
                  p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
                  e.getWhoClicked().closeInventory();
                  }else { 
                  	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
                  	e.getWhoClicked().closeInventory();
                  }
          }
        // The display name checked is "Wood Sword", while the price key below uses "Wooden". Both
        // strings must match what openSwordMenu uses, and both do.
        if (e.getCurrentItem().getType() == Material.WOOD_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Wood Sword")) {
            r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.WoodenSword.Cost"));
              e.setCancelled(true);
              if(r.transactionSuccess()) { 
            	  
              	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
              			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
                  ItemStack is = new ItemStack(Material.WOOD_SWORD, 1);
                  ItemMeta meta = is.getItemMeta();
                  is.setItemMeta(meta);
                  for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
                  giveAchievement(p.getPlayer(), Achievements.FirstBuy);
                  p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
                  e.getWhoClicked().closeInventory();
                  }else { 
                  	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
                  	e.getWhoClicked().closeInventory();
                  }
          }
        // The back arrow sits in slot 8 of every tool menu and carries the same gold "Back to main
        // menu" name, so each handler repeats this branch for its own menu.
        if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
            e.getWhoClicked().closeInventory();
            // The current menu is closed first, and then the inventory returned by
            // Main_Gui.openShopMenu is opened for the player. The click sound is played with
            // volume 10 and pitch 30.
            p.openInventory(Main_Gui.openShopMenu(p));
            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
            // Repeats the cancel above, so this branch stands on its own.
            e.setCancelled(true);
              
     }


    }
    /**
     * Hoe menu handler. The title is compared after ChatColor.stripColor, so "§6§lHoe Shop"
     * becomes "Hoe Shop" and matches whatever colour codes the title carries.
     */
    @EventHandler
    public void onInventoryClickHoe(InventoryClickEvent e) {
    			
			// Returns before the cast and the cancel, so clicks in any other inventory keep their
			// normal behaviour.
			if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Hoe Shop")) return;

				// Cast after the title check, so only clicks in this menu reach it.
				Player p = (Player) e.getWhoClicked();

			


			e.setCancelled(true);
			// A click outside the window, on an empty slot or on an unnamed item buys nothing.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
	    	 // Declared after the guard, so an empty or unnamed click returns without touching the
	    	 // economy.
	    	 EconomyResponse r;

			// Diamond hoe purchase. The cost key "ToolShop.DiamondHoe.Cost" is the same key that
			// openHoeMenu shows in the lore, so the shown price and the charged price come from
			// one config value read at different times. If the config is reloaded between opening
			// the menu and clicking, the two can differ.
			if(e.getCurrentItem().getType() == Material.DIAMOND_HOE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Hoe")) {
				 // The withdrawal happens before any check on inventory space. A full inventory
				 // still pays, and the hoe is dropped on the ground instead.
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.DiamondHoe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.DIAMOND_HOE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                // Leftovers from a full inventory are dropped at the player's location in
		                // the player's world.
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                // Called after the item is given, so the achievement message follows the
		                // purchase message in chat.
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }

			}

			// Iron hoe purchase, priced by "ToolShop.IronHoe.Cost", with the same withdraw, give,
			// achievement, sound and close sequence as the diamond hoe.
			if(e.getCurrentItem().getType() == Material.IRON_HOE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Hoe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.IronHoe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.IRON_HOE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}

			// Gold hoe purchase, priced by "ToolShop.GoldHoe.Cost". GOLD_HOE and the gold "Gold
			// Hoe" name must both match.
			if(e.getCurrentItem().getType() == Material.GOLD_HOE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Hoe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.GoldHoe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.GOLD_HOE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }

			}
			// Stone hoe purchase, priced by "ToolShop.StoneHoe.Cost".
			if(e.getCurrentItem().getType() == Material.STONE_HOE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Stone Hoe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.StoneHoe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.STONE_HOE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Wood hoe purchase. The display name is "Wood Hoe", but the price key is
			// "ToolShop.WoodenHoe.Cost", matching openHoeMenu.
			if(e.getCurrentItem().getType() == Material.WOOD_HOE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Wood Hoe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.WoodenHoe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.WOOD_HOE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Returns the player from the hoe menu to the main menu. This needs the ARROW type and
			// the gold "Back to main menu" name, both set in openHoeMenu's slot 8.
			if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
	            e.getWhoClicked().closeInventory();
	            p.openInventory(Main_Gui.openShopMenu(p));
	            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
	            e.setCancelled(true);

			}
		}

    /**
     * Axe menu handler. It matches on the colour-stripped title "Axe Shop". The declared
     * IOException is never thrown by the body.
     */
    @EventHandler
    public void onInventoryClickAxe(InventoryClickEvent e) throws IOException {
    			
			// Compared case-insensitively after stripping, so only the text "Axe Shop" matters and
			// the colour codes in front of it do not.
			if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Axe Shop")) return;

				Player p = (Player) e.getWhoClicked();

			


			e.setCancelled(true);
			// A click outside the window, on an empty slot or on an unnamed item buys nothing.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			
	    	 EconomyResponse r;

			// Diamond axe purchase, priced by "ToolShop.DiamondAxe.Cost". It requires DIAMOND_AXE
			// together with the gold name "Diamond Axe". The tool hub also shows a DIAMOND_AXE,
			// but its name "Axe Shop" differs, and its title never reaches this handler.
			if(e.getCurrentItem().getType() == Material.DIAMOND_AXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Axe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.DiamondAxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.DIAMOND_AXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			
			// Iron axe purchase, priced by "ToolShop.IronAxe.Cost". openAxeMenu places it in slot
			// 1, ahead of gold.
			if(e.getCurrentItem().getType() == Material.IRON_AXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Axe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.IronAxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.IRON_AXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			
			// Gold axe purchase, priced by "ToolShop.GoldAxe.Cost".
			if(e.getCurrentItem().getType() == Material.GOLD_AXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Axe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.GoldAxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.GOLD_AXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Stone axe purchase, priced by "ToolShop.StoneAxe.Cost". A failed withdrawal sends
			// the not-enough-money text and closes the menu without giving anything.
			if(e.getCurrentItem().getType() == Material.STONE_AXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Stone Axe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.StoneAxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
				             
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.STONE_AXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Wood axe purchase, matched on the name "Wood Axe" and priced by
			// "ToolShop.WoodenAxe.Cost".
			if(e.getCurrentItem().getType() == Material.WOOD_AXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Wood Axe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.WoodenAxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.WOOD_AXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Back arrow for the axe menu. It closes the menu, opens the main shop menu and plays
			// the click sound.
			if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
	            e.getWhoClicked().closeInventory();
	            p.openInventory(Main_Gui.openShopMenu(p));
	            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
	            e.setCancelled(true);

			}

		}

    /**
     * Shovel menu handler. Shovels use the SPADE materials, such as DIAMOND_SPADE, while their
     * display names say "Shovel".
     */
    @EventHandler
    public void onInventoryClickShovel(InventoryClickEvent e) throws IOException {
    			
			// Matches the colour-stripped title "Shovel Shop" built by openShovelMenu.
			if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Shovel Shop")) return;

				Player p = (Player) e.getWhoClicked();

			


			e.setCancelled(true);
			// A click outside the window, on an empty slot or on an unnamed item buys nothing.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			
	    	 EconomyResponse r;

			// Diamond shovel purchase, priced by "ToolShop.DiamondShovel.Cost".
			if(e.getCurrentItem().getType() == Material.DIAMOND_SPADE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Shovel")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.DiamondShovel.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.DIAMOND_SPADE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			
			// Iron shovel purchase, priced by "ToolShop.IronShovel.Cost".
			if(e.getCurrentItem().getType() == Material.IRON_SPADE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Shovel")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.IronShovel.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.IRON_SPADE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			
			// Gold shovel purchase, priced by "ToolShop.GoldShovel.Cost". openShovelMenu puts it
			// in slot 1, ahead of iron, which is the reverse of the axe, hoe and sword menus.
			if(e.getCurrentItem().getType() == Material.GOLD_SPADE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Shovel")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.GoldShovel.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.GOLD_SPADE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Stone shovel purchase, priced by "ToolShop.StoneShovel.Cost".
			if(e.getCurrentItem().getType() == Material.STONE_SPADE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Stone Shovel")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.StoneShovel.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.STONE_SPADE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Unlike the other wooden items, this one is named "Wooden Shovel", which matches
			// openShovelMenu. Renaming it in only one place would make the item unbuyable.
			if(e.getCurrentItem().getType() == Material.WOOD_SPADE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Wooden Shovel")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.WoodenShovel.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.WOOD_SPADE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Back arrow for the shovel menu. It leads to the main shop menu, not to the tool hub.
			if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
	            e.getWhoClicked().closeInventory();
	            p.openInventory(Main_Gui.openShopMenu(p));
	            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
	            e.setCancelled(true);

			}

		}

    /**
     * Pickaxe menu handler. It matches on the colour-stripped title "Pickaxe Shop".
     */
    @EventHandler
    public void onInventoryClickPickaxe(InventoryClickEvent e) throws IOException {
    	
			
			// The whole handler is skipped for any title other than "Pickaxe Shop", ignoring case
			// and colours.
			if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Pickaxe Shop")) return;

  

				Player p = (Player) e.getWhoClicked();

			


			e.setCancelled(true);
			// A click outside the window, on an empty slot or on an unnamed item buys nothing.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
	    	 EconomyResponse r;

			// Diamond pickaxe purchase, priced by "ToolShop.DiamondPickaxe.Cost". The hub's
			// DIAMOND_PICKAXE item is named "Pickaxe Shop", so it could not match this branch even
			// by type.
			if(e.getCurrentItem().getType() == Material.DIAMOND_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Diamond Pickaxe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.DiamondPickaxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		           
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			
			// Iron pickaxe purchase, priced by "ToolShop.IronPickaxe.Cost".
			if(e.getCurrentItem().getType() == Material.IRON_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Iron Pickaxe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.IronPickaxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.IRON_PICKAXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                // In this branch and the later pickaxe branches, the achievement is
		                // granted before the item is added. The player still receives both, but
		                // the achievement message arrives before the item lands.
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			
			// Gold pickaxe purchase, priced by "ToolShop.GoldPickaxe.Cost".
			if(e.getCurrentItem().getType() == Material.GOLD_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Pickaxe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.GoldPickaxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.GOLD_PICKAXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                is.setItemMeta(meta);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Stone pickaxe purchase, priced by "ToolShop.StonePickaxe.Cost".
			if(e.getCurrentItem().getType() == Material.STONE_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Stone Pickaxe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.StonePickaxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.STONE_PICKAXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Wood pickaxe purchase, matched on the name "Wood Pickaxe" and priced by
			// "ToolShop.WoodenPickaxe.Cost".
			if(e.getCurrentItem().getType() == Material.WOOD_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Wood Pickaxe")) {
				 r = Main.getEcon().withdrawPlayer(p  , plugin.getShopConfig().getInt("ToolShop.WoodenPickaxe.Cost"));
		            e.setCancelled(true);
		            if(r.transactionSuccess()) { 
		            	
		            	p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] "
		             			 +  ChatColor.translateAlternateColorCodes('&',  plugin.getShopConfig().getString("Shop.Purchase")));
		                ItemStack is = new ItemStack(Material.WOOD_PICKAXE, 1);
		                ItemMeta meta = is.getItemMeta();
		                is.setItemMeta(meta);
		                giveAchievement(p.getPlayer(), Achievements.FirstBuy);
		                for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
		                p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
		                e.getWhoClicked().closeInventory();
		                }else { 
		                	 p.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getShopConfig().getString("Not-enough-money")));
		                	e.getWhoClicked().closeInventory();
		                }
			}
			// Back arrow for the pickaxe menu, leading to the main shop menu.
			if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
	            e.getWhoClicked().closeInventory();
	            p.openInventory(Main_Gui.openShopMenu(p));
	            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
	            e.setCancelled(true);

			}

  

		}
    
    /**
     * Hub handler. It does not charge anything: each clicked diamond tool opens the matching tool
     * menu, and the arrow opens the main shop menu. Each branch needs both the diamond Material
     * and the gold "<Tool> Shop" name set in openToolMenu.
     */
    @EventHandler
    public void onInventoryClickTool(InventoryClickEvent e) {
    			
    			// Matches "Tools Shop" with an s, which is the stripped title openToolMenu builds.
    			// The sub-menus use singular names, so no title collides with this one.
    			if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Tools Shop")) return;

    				// Cast only after the title matched, so clicks in unrelated inventories are
    				// never cast here.
    				Player p = (Player) e.getWhoClicked();
    			

    			
    			
    			
    			e.setCancelled(true);
    			// A click outside the window, on an empty slot or on an unnamed item opens nothing.
    			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;

    			// Closes the hub and passes the pickaxe menu to openInventory. The builder itself
    			// also opens that menu before returning it.
    			if (e.getCurrentItem().getType() == Material.DIAMOND_PICKAXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Pickaxe Shop")) {
    	            e.getWhoClicked().closeInventory();
    	            p.openInventory(openPickaxeMenu(p));
    	            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
    	            e.setCancelled(true);
    	              
    	     }
    			// The DIAMOND_SPADE in slot 1 opens the shovel menu.
    			if (e.getCurrentItem().getType() == Material.DIAMOND_SPADE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Shovel Shop")) {
    	            e.getWhoClicked().closeInventory();
    	            p.openInventory(openShovelMenu(p));
    	            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
    	            e.setCancelled(true);
    	              
    	     }
    			// The DIAMOND_AXE in slot 2 opens the axe menu.
    			if (e.getCurrentItem().getType() == Material.DIAMOND_AXE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Axe Shop")) {
    	            e.getWhoClicked().closeInventory();
    	            p.openInventory(openAxeMenu(p));
    	            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
    	            e.setCancelled(true);
    	              
    	     }
    			// The DIAMOND_HOE in slot 3 opens the hoe menu.
    			if (e.getCurrentItem().getType() == Material.DIAMOND_HOE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Hoe Shop")) {
    	            e.getWhoClicked().closeInventory();
    	            p.openInventory(openHoeMenu(p));
    	            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
    	            e.setCancelled(true);
    	              
    	     }
    			// The DIAMOND_SWORD in slot 4 opens the sword menu. The sword handler's raw-title
    			// check relies on the exact title openSwordMenu builds.
    			if (e.getCurrentItem().getType() == Material.DIAMOND_SWORD && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Sword Shop")) {
    	            e.getWhoClicked().closeInventory();
    	            p.openInventory(openSwordMenu(p));
    	            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
    	            e.setCancelled(true);
    	              
    	     }
    			 // The hub's back arrow leads to the same main menu as the tool menus' arrows.
    			 if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")) {
    		            e.getWhoClicked().closeInventory();
    		            p.openInventory(Main_Gui.openShopMenu(p));
    		            p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
    		            e.setCancelled(true);
    		              
    		     }

    		}
    
    
      /**
       * Builds the nine-slot hub with one diamond tool per sub-menu in slots 0 to 4 and the back
       * arrow in slot 8, leaving slots 5 to 7 empty. The menu is opened for p and also returned to
       * the caller.
       */
      public static Inventory openToolMenu(Player p) {
        // The holder is null and the title becomes "§6§lTools Shop". ChatColor values render as a
        // section sign plus a code, and the empty strings only force string concatenation.
        Inventory inv = Bukkit.createInventory(null, 9, "" + ChatColor.GOLD + ChatColor.BOLD + "" + "Tools Shop");
        // The hub items carry only a name and a single lore line, with no price, because clicking
        // them opens another menu instead of buying.
        ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);
             ItemMeta pickaxeMeta = pickaxe.getItemMeta();
        // This gold display name is the one onInventoryClickTool checks against. Changing it here
        // alone would make the pickaxe button do nothing.
        pickaxeMeta.setDisplayName(ChatColor.GOLD + "Pickaxe Shop");
        pickaxeMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to open the Pickaxe Shop"));
        pickaxe.setItemMeta(pickaxeMeta);
        inv.setItem(0, pickaxe);
        
        ItemStack shovel = new ItemStack(Material.DIAMOND_SPADE, 1);
             ItemMeta shovelMeta = shovel.getItemMeta();
        shovelMeta.setDisplayName(ChatColor.GOLD + "Shovel Shop");
        shovelMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to open the Shovel Shop"));
        shovel.setItemMeta(shovelMeta);
        inv.setItem(1, shovel);
        
        ItemStack axe = new ItemStack(Material.DIAMOND_AXE, 1);
        ItemMeta axeMeta = axe.getItemMeta();
        axeMeta.setDisplayName(ChatColor.GOLD + "Axe Shop");
        axeMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to open the Axe Shop"));
        axe.setItemMeta(axeMeta);
        inv.setItem(2, axe);
        
        ItemStack hoe = new ItemStack(Material.DIAMOND_HOE, 1);
        ItemMeta hoeMeta = hoe.getItemMeta();
        hoeMeta.setDisplayName(ChatColor.GOLD + "Hoe Shop");
        hoeMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to open the Hoe Shop"));
        hoe.setItemMeta(hoeMeta);
        inv.setItem(3, hoe);
        
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
        ItemMeta swordMeta = sword.getItemMeta();
        swordMeta.setDisplayName(ChatColor.GOLD + "Sword Shop");
        swordMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to open the Sword Shop"));
        sword.setItemMeta(swordMeta);
        inv.setItem(4, sword);
        
        // The back arrow goes in slot 8, the last slot of the nine-slot row. Every menu in this
        // file uses the same arrow name and lore.
        ItemStack backArrow = new ItemStack(Material.ARROW, 1);
        ItemMeta backArrowMeta = backArrow.getItemMeta();
        backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
        backArrowMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
        backArrow.setItemMeta(backArrowMeta);
        inv.setItem(8, backArrow);

        
        
        
        
        // Opens the hub for p before returning it. A caller that also opens the returned inventory
        // opens the same inventory a second time.
        p.openInventory(inv);		return inv;
        
    }
      
        
        /**
         * Builds the nine-slot pickaxe menu: five priced pickaxes, ordered diamond, gold, iron,
         * stone, wood in slots 0 to 4, and the back arrow in slot 8. It reads plugin, so it needs
         * the constructor to have run.
         */
        public static Inventory openPickaxeMenu(Player p) {
            // The title is "§6§lPickaxe Shop". onInventoryClickPickaxe strips the colours and
            // compares with "Pickaxe Shop".
            Inventory inv = Bukkit.createInventory(null, 9, "" + ChatColor.GOLD + ChatColor.BOLD + "" + "Pickaxe Shop");
            ItemStack diamond = new ItemStack(Material.DIAMOND_PICKAXE, 1);
                 ItemMeta diamondMeta = diamond.getItemMeta();
            diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Pickaxe");
            // Lore line 2 shows the same config value that onInventoryClickPickaxe withdraws. A missing
            // key shows and charges 0.
            diamondMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Diamond pickaxe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.DiamondPickaxe.Cost")));
            diamond.setItemMeta(diamondMeta);
            inv.setItem(0, diamond);
            
            // Gold comes second here. The click handler matches by type and name, so the slot
            // order can change without affecting purchases.
            ItemStack gold = new ItemStack(Material.GOLD_PICKAXE, 1);
                 ItemMeta goldMeta = gold.getItemMeta();
            goldMeta.setDisplayName(ChatColor.GOLD + "Gold Pickaxe");
            goldMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Gold pickaxe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.GoldPickaxe.Cost")));
            gold.setItemMeta(goldMeta);
            inv.setItem(1, gold);
            
            // The iron price lore reads "ToolShop.IronPickaxe.Cost", the key the handler
            // withdraws.
            ItemStack iron = new ItemStack(Material.IRON_PICKAXE, 1);
            ItemMeta ironMeta = iron.getItemMeta();
            ironMeta.setDisplayName(ChatColor.GOLD + "Iron Pickaxe");
            ironMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Iron pickaxe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.IronPickaxe.Cost")));
            iron.setItemMeta(ironMeta);
            inv.setItem(2, iron);
            
            ItemStack stone = new ItemStack(Material.STONE_PICKAXE, 1);
            ItemMeta stoneMeta = stone.getItemMeta();
            stoneMeta.setDisplayName(ChatColor.GOLD + "Stone Pickaxe");
            stoneMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Stone pickaxe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.StonePickaxe.Cost")));
            stone.setItemMeta(stoneMeta);
            inv.setItem(3, stone);
            
            // The name "Wood Pickaxe" must equal the handler's check. The lore wording "Wooden
            // pickaxe" is only shown and is never compared.
            ItemStack wood = new ItemStack(Material.WOOD_PICKAXE, 1);
            ItemMeta woodMeta = wood.getItemMeta();
            woodMeta.setDisplayName(ChatColor.GOLD + "Wood Pickaxe");
            woodMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Wooden pickaxe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.WoodenPickaxe.Cost")));
            wood.setItemMeta(woodMeta);
            inv.setItem(4, wood);
            
            // The same back arrow as the hub, which the pickaxe handler routes to the main shop
            // menu.
            ItemStack backArrow = new ItemStack(Material.ARROW, 1);
            ItemMeta backArrowMeta = backArrow.getItemMeta();
            backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
            backArrowMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
            backArrow.setItemMeta(backArrowMeta);
            inv.setItem(8, backArrow);
            // The menu is opened here as well as returned. Prices are fixed into the lore when the
            // menu is built, so a config reload shows only on the next build.
            p.openInventory(inv);		
            return inv;
            
        }
        
        /**
         * Builds the shovel menu with the SPADE materials, ordered diamond, gold, iron, stone,
         * wood, and the back arrow in slot 8. Each lore shows its price from the shop config at
         * build time.
         */
        public static Inventory openShovelMenu(Player p) {
            // The title is "§6§lShovel Shop", which matches onInventoryClickShovel after stripping
            // colours.
            Inventory inv = Bukkit.createInventory(null, 9, "" + ChatColor.GOLD + ChatColor.BOLD + "" + "Shovel Shop");
            ItemStack diamond = new ItemStack(Material.DIAMOND_SPADE, 1);
                 ItemMeta diamondMeta = diamond.getItemMeta();
            diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Shovel");
            diamondMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Diamond Shovel", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.DiamondShovel.Cost")));
            diamond.setItemMeta(diamondMeta);
            inv.setItem(0, diamond);
            
            ItemStack gold = new ItemStack(Material.GOLD_SPADE, 1);
                 ItemMeta goldMeta = gold.getItemMeta();
            goldMeta.setDisplayName(ChatColor.GOLD + "Gold Shovel");
            goldMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Gold Shovel", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.GoldShovel.Cost")));
            gold.setItemMeta(goldMeta);
            inv.setItem(1, gold);
            
            ItemStack iron = new ItemStack(Material.IRON_SPADE, 1);
            ItemMeta ironMeta = iron.getItemMeta();
            ironMeta.setDisplayName(ChatColor.GOLD + "Iron Shovel");
            ironMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Iron Shovel", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.IronShovel.Cost")));
            iron.setItemMeta(ironMeta);
            inv.setItem(2, iron);
            
            ItemStack stone = new ItemStack(Material.STONE_SPADE, 1);
            ItemMeta stoneMeta = stone.getItemMeta();
            stoneMeta.setDisplayName(ChatColor.GOLD + "Stone Shovel");
            stoneMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Stone Shovel", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.StoneShovel.Cost")));
            stone.setItemMeta(stoneMeta);
            inv.setItem(3, stone);
            
            // The name "Wooden Shovel" is the one onInventoryClickShovel expects, unlike the
            // "Wood" names used for the other wooden tools.
            ItemStack wood = new ItemStack(Material.WOOD_SPADE, 1);
            ItemMeta woodMeta = wood.getItemMeta();
            woodMeta.setDisplayName(ChatColor.GOLD + "Wooden Shovel");
            woodMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Wooden Shovel",ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.WoodenShovel.Cost")));
            wood.setItemMeta(woodMeta);
            inv.setItem(4, wood);
            
            ItemStack backArrow = new ItemStack(Material.ARROW, 1);
            ItemMeta backArrowMeta = backArrow.getItemMeta();
            backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
            backArrowMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
            backArrow.setItemMeta(backArrowMeta);
            inv.setItem(8, backArrow);
            // Opens the shovel menu for p and returns the same inventory.
            p.openInventory(inv);		
            return inv;
            
        }
        
        /**
         * Builds the axe menu ordered diamond, iron, gold, stone, wood, with the back arrow in
         * slot 8. Each price is read from "ToolShop.<Material>Axe.Cost" when the menu is built.
         */
        public static Inventory openAxeMenu(Player p) {
            // The title is "§6§lAxe Shop". onInventoryClickAxe compares its stripped form, "Axe
            // Shop".
            Inventory inv = Bukkit.createInventory(null, 9, "" + ChatColor.GOLD + ChatColor.BOLD + "" + "Axe Shop");
            ItemStack diamond = new ItemStack(Material.DIAMOND_AXE, 1);
                 ItemMeta diamondMeta = diamond.getItemMeta();
            diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Axe");
            diamondMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Diamond Axe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.DiamondAxe.Cost")));
            diamond.setItemMeta(diamondMeta);
            inv.setItem(0, diamond);
            
            // Iron sits in slot 1 here, where the pickaxe and shovel menus put gold.
            ItemStack iron = new ItemStack(Material.IRON_AXE, 1);
                 ItemMeta ironMeta = iron.getItemMeta();
            ironMeta.setDisplayName(ChatColor.GOLD + "Iron Axe");
            ironMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Iron Axe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.IronAxe.Cost")));
            iron.setItemMeta(ironMeta);
            inv.setItem(1, iron);
            
            ItemStack gold = new ItemStack(Material.GOLD_AXE, 1);
            ItemMeta goldMeta = gold.getItemMeta();
            goldMeta.setDisplayName(ChatColor.GOLD + "Gold Axe");
            goldMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Gold Axe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.GoldAxe.Cost")));
            gold.setItemMeta(goldMeta);
            inv.setItem(2, gold);
            
            ItemStack stone = new ItemStack(Material.STONE_AXE, 1);
            ItemMeta stoneMeta = stone.getItemMeta();
            stoneMeta.setDisplayName(ChatColor.GOLD + "Stone Axe");
            stoneMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Stone Axe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.StoneAxe.Cost")));
            stone.setItemMeta(stoneMeta);
            inv.setItem(3, stone);
            
            // The name "Wood Axe" pairs with the price key "ToolShop.WoodenAxe.Cost", exactly as
            // in onInventoryClickAxe.
            ItemStack wood = new ItemStack(Material.WOOD_AXE, 1);
            ItemMeta woodMeta = wood.getItemMeta();
            woodMeta.setDisplayName(ChatColor.GOLD + "Wood Axe");
            woodMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Wood Axe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.WoodenAxe.Cost")));
            wood.setItemMeta(woodMeta);
            inv.setItem(4, wood);
            
            ItemStack backArrow = new ItemStack(Material.ARROW, 1);
            ItemMeta backArrowMeta = backArrow.getItemMeta();
            backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
            backArrowMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
            backArrow.setItemMeta(backArrowMeta);
            inv.setItem(8, backArrow);
            p.openInventory(inv);		
            return inv;
            
        }
        
        /**
         * Builds the hoe menu ordered diamond, iron, gold, stone, wood, with the back arrow in
         * slot 8. Prices are shown from the same keys that onInventoryClickHoe charges.
         */
        public static Inventory openHoeMenu(Player p) {
            // The title is "§6§lHoe Shop", which matches the stripped "Hoe Shop" check.
            Inventory inv = Bukkit.createInventory(null, 9, "" + ChatColor.GOLD + ChatColor.BOLD + "" + "Hoe Shop");
            ItemStack diamond = new ItemStack(Material.DIAMOND_HOE, 1);
                 ItemMeta diamondMeta = diamond.getItemMeta();
            diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Hoe");
            diamondMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Diamond Hoe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.DiamondHoe.Cost")));
            diamond.setItemMeta(diamondMeta);
            inv.setItem(0, diamond);
            
            ItemStack iron = new ItemStack(Material.IRON_HOE, 1);
                 ItemMeta ironMeta = iron.getItemMeta();
            ironMeta.setDisplayName(ChatColor.GOLD + "Iron Hoe");
            ironMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Iron Hoe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.IronHoe.Cost")));
            iron.setItemMeta(ironMeta);
            inv.setItem(1, iron);
            
            ItemStack gold = new ItemStack(Material.GOLD_HOE, 1);
            ItemMeta goldMeta = gold.getItemMeta();
            goldMeta.setDisplayName(ChatColor.GOLD + "Gold Hoe");
            goldMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Gold Hoe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.GoldHoe.Cost")));
            gold.setItemMeta(goldMeta);
            inv.setItem(2, gold);
            
            ItemStack stone = new ItemStack(Material.STONE_HOE, 1);
            ItemMeta stoneMeta = stone.getItemMeta();
            stoneMeta.setDisplayName(ChatColor.GOLD + "Stone Hoe");
            stoneMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Stone Hoe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.StoneHoe.Cost")));
            stone.setItemMeta(stoneMeta);
            inv.setItem(3, stone);
            
            // The wood hoe shows "ToolShop.WoodenHoe.Cost". A missing key shows and charges 0,
            // because getInt defaults to zero.
            ItemStack wood = new ItemStack(Material.WOOD_HOE, 1);
            ItemMeta woodMeta = wood.getItemMeta();
            woodMeta.setDisplayName(ChatColor.GOLD + "Wood Hoe");
            woodMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Wood Hoe", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.WoodenHoe.Cost")));
            wood.setItemMeta(woodMeta);
            inv.setItem(4, wood);
            
            ItemStack backArrow = new ItemStack(Material.ARROW, 1);
            ItemMeta backArrowMeta = backArrow.getItemMeta();
            backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
            backArrowMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
            backArrow.setItemMeta(backArrowMeta);
            inv.setItem(8, backArrow);
            p.openInventory(inv); 		
             return inv;
            
        }
        /**
         * Builds the sword menu ordered diamond, iron, gold, stone, wood, with the back arrow in
         * slot 8. This title must stay byte-for-byte equal, ignoring case, to the raw string
         * onInventoryClickSword compares.
         */
        public static Inventory openSwordMenu(Player p) {
            // Builds "§6§lSword Shop", which is exactly the string the sword handler compares
            // without stripping. Adding or reordering colour codes here would stop the sword
            // handler from recognising this menu.
            Inventory inv = Bukkit.createInventory(null, 9, "" + ChatColor.GOLD + ChatColor.BOLD + "" + "Sword Shop");
            ItemStack diamond = new ItemStack(Material.DIAMOND_SWORD, 1);
                 ItemMeta diamondMeta = diamond.getItemMeta();
            diamondMeta.setDisplayName(ChatColor.GOLD + "Diamond Sword");
            diamondMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Diamond Sword", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.DiamondSword.Cost")));
            diamond.setItemMeta(diamondMeta);
            inv.setItem(0, diamond);
            
            ItemStack iron = new ItemStack(Material.IRON_SWORD, 1);
                 ItemMeta ironMeta = iron.getItemMeta();
            ironMeta.setDisplayName(ChatColor.GOLD + "Iron Sword");
            ironMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Iron Sword", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.IronSword.Cost")));
            iron.setItemMeta(ironMeta);
            inv.setItem(1, iron);
            
            ItemStack gold = new ItemStack(Material.GOLD_SWORD, 1);
            ItemMeta goldMeta = gold.getItemMeta();
            goldMeta.setDisplayName(ChatColor.GOLD + "Gold Sword");
            goldMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Gold Sword", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.GoldSword.Cost")));
            gold.setItemMeta(goldMeta);
            inv.setItem(2, gold);
            
            ItemStack stone = new ItemStack(Material.STONE_SWORD, 1);
            ItemMeta stoneMeta = stone.getItemMeta();
            stoneMeta.setDisplayName(ChatColor.GOLD + "Stone Sword");
            stoneMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Stone Sword", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.StoneSword.Cost")));
            stone.setItemMeta(stoneMeta);
            inv.setItem(3, stone);
            
            // The name "Wood Sword" pairs with the price key "ToolShop.WoodenSword.Cost", matching
            // onInventoryClickSword.
            ItemStack wood = new ItemStack(Material.WOOD_SWORD, 1);
            ItemMeta woodMeta = wood.getItemMeta();
            woodMeta.setDisplayName(ChatColor.GOLD + "Wood Sword");
            woodMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy the Wood Sword", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("ToolShop.WoodenSword.Cost")));
            wood.setItemMeta(woodMeta);
            inv.setItem(4, wood);
            
            ItemStack backArrow = new ItemStack(Material.ARROW, 1);
            ItemMeta backArrowMeta = backArrow.getItemMeta();
            backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
            backArrowMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
            backArrow.setItemMeta(backArrowMeta);
            inv.setItem(8, backArrow);
            // Opens the sword menu for p and returns it. Like every builder here, it leaves its
            // items unpriced if getShopConfig() has no entries, showing 0 for each price.
            p.openInventory(inv);		
            return inv;
            
        }
}
