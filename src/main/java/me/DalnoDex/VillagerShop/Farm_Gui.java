/*
 * Runs the farm section of a shop menu. openFarmMenu fills an 18-slot chest with seventeen priced
 * crop and sapling buttons plus a back arrow, then opens it for the player. onInventoryClick turns
 * clicks in any inventory titled "Farm Shop" into purchases. A purchase reads the clicked entry's
 * cost and amount from the shop config and withdraws the cost through the economy returned by
 * Main.getEcon(); on success it hands over the items, drops what does not fit and tries to unlock
 * FirstBuy, which is recorded once per player name in the main plugin config. Both methods read
 * the static plugin field, so a Farm_Gui must be constructed before openFarmMenu is called or a
 * click is handled.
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
 * Click handler and menu builder for the farm shop. Each button's material, data value and gold
 * display name must match between openFarmMenu and the checks in onInventoryClick, or the
 * click will not be recognised.
 */
public class Farm_Gui implements Listener{
	
	/**
	 * Shared by the static openFarmMenu and the instance methods. It is null until the constructor
	 * runs, and each new Farm_Gui overwrites it with the Main it is given, so the last constructed
	 * instance decides which plugin every method reads.
	 */
	static Main plugin;
	
	/**
	 * Only stores the plugin in the static field; nothing is registered here. Constructing an
	 * instance is what makes the static openFarmMenu usable, because that method reads the shop
	 * config through this field.
	 */
	public Farm_Gui(Main plugin){
		Farm_Gui.plugin = plugin;
	}
	
	public static Economy econ = null;  
	
	/**
	 * Counts an achievement as held when the main config has any value at all at "<player
	 * name>.Achievements.<achievement name>", so a stored false would also count as unlocked. Keys
	 * are built from the player's name, and the prices and amounts elsewhere come from
	 * getShopConfig, which is a separate config from this one.
	 */
	public boolean hasAchievement(Player player, Achievements achievement) {
		return plugin.getConfig()
				.get(player.getName() + ".Achievements." + achievement.getName()) != null;
	}
	
	/**
	 * Does nothing when hasAchievement already finds the entry, so repeated purchases reward an
	 * achievement only once per player name. On the first unlock it writes true under the same
	 * path hasAchievement reads, saves the config, then sends two chat lines, grants the
	 * achievement's experience and plays the level-up sound.
	 */
	public void giveAchievement(Player player, Achievements achievement) {
		if (!hasAchievement(player, achievement)) {
			plugin.getConfig().set(player.getName() + ".Achievements." + achievement.getName(), true);
			// Saved straight away, so the unlock is on disk without waiting for any other save of
			// the main config.
			plugin.saveConfig();
			// The colours here are raw section-sign codes written into the string, so no ampersand
			// translation is needed, unlike the shop messages read from config.
			player.sendMessage("§6You have unlocked the achievement '§b" + achievement.getName() + "§6'.");
			player.sendMessage("§a§l-> §6" + achievement.getText());
			player.giveExp(achievement.getExp());
			player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
		}
	}
	
	/**
	 * Receives every inventory click on the server and acts only on the Farm Shop. For the shop it
	 * cancels the click, finds the one button whose material and gold display name both match the
	 * clicked item, and runs that purchase or the back action. Each button is a separate if rather
	 * than an else-if, but every material and name pair below is distinct, so at most one branch
	 * runs per click.
	 */
	@EventHandler
    public void onInventoryClick(InventoryClickEvent e){
        // The title is compared after colour codes are stripped and without regard to case. The
        // GOLD and BOLD title set in openFarmMenu therefore reduces to "Farm Shop" and matches;
        // any other inventory whose plain title is Farm Shop is handled as this shop too.
        if(!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Farm Shop")) return;        
        Player p = (Player) e.getWhoClicked();
        // Cancelling before any check means no item can be taken from or placed into the shop,
        // whether or not a branch below matches. getInventory() is the top inventory of the open
        // view, so clicks in the player's own lower inventory are cancelled as well while the shop
        // is open.
        e.setCancelled(true);
                   
                // Clicking an empty slot or an unnamed item does nothing beyond the cancel above.
                if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getCurrentItem().getItemMeta().getDisplayName() == null){
                	return;
                }
                
                //Seeds
                if (e.getCurrentItem().getType() == Material.SEEDS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Seeds")){
                	// Withdraws first and then decides from the response. The cost is read with
                	// getInt, so a missing FarmShop.Seeds.Cost key reads as 0. Whenever the
                	// economy reports the withdrawal as successful the player gets the configured
                	// amount; otherwise only the not-enough-money message is shown and the menu
                	// closes, with nothing given.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.Seeds.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            // The success message is the Shop.Purchase string with ampersand
                            // colour codes translated, shown after the aqua and purple
                            // [VillagerShop] prefix; the failure message further down has no
                            // prefix.
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            // The amount is read again at click time rather than taken from the
                            // clicked button's stack size, so it follows the config as it is now,
                            // even if the config changed after the menu was opened.
                            int amnt = plugin.getShopConfig().getInt("FarmShop.Seeds.Amount");
                                                        
				    	    // A fresh stack of plain SEEDS with no display name, so the player
				    	    // receives ordinary items, not a copy of the gold-named button.
				    	    ItemStack is = new ItemStack(Material.SEEDS, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    // addItem returns the stacks that did not fit, and each of them is
				    	    // dropped at the player's location. For example, with room for 10 of
				    	    // 16 items, 10 go into the inventory and the remaining 6 are dropped
				    	    // on the ground.
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    // Called on every successful purchase; giveAchievement itself skips
				    	    // players who already hold FirstBuy. p.getPlayer() returns the same
				    	    // player p.
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    // The sound plays and the menu closes only after the items are handed
				    	    // over. Closing after each purchase means every further purchase needs
				    	    // the menu opened again.
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		// Reached when the withdrawal response is unsuccessful; no items are
                    		// given and no achievement is checked.
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                //Wheat
                if (e.getCurrentItem().getType() == Material.WHEAT && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Wheat")){
                	// Same sequence as the Seeds branch using the FarmShop.Wheat keys, which are
                	// also the keys openFarmMenu shows in the Wheat button's lore. With Cost 50
                	// and Amount 16, the lore reads "Click to Buy 16 Wheat" and "Price: 50", and a
                	// click charges 50 for 16 wheat.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.Wheat.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.Wheat.Amount");
                                                        
				    	    // WHEAT with no data value, the same material the button uses.
				    	    ItemStack is = new ItemStack(Material.WHEAT, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
                //Sugar Cane.
                if (e.getCurrentItem().getType() == Material.SUGAR_CANE && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Sugar Cane")){
                	// The config keys use SugarCane without a space while the display name is
                	// "Sugar Cane"; keys and names are matched separately, so renaming one does
                	// not change the other, but both places that use each must change together.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.SugarCane.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.SugarCane.Amount");
                                                        
				    	    ItemStack is = new ItemStack(Material.SUGAR_CANE, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
                //Cocoa Beans.
                if (e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cocoa Beans")){
                	// Cocoa Beans and Bone Meal share the INK_SACK material, so only the gold
                	// display name separates these two branches; the clicked stack's data value is
                	// not checked.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.CocoaBeans.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.CocoaBeans.Amount");
                            
				    	    // Data value 3 is the same one openFarmMenu gives the Cocoa Beans
				    	    // button, so the delivered stack matches what the menu showed.
				    	    ItemStack is = new ItemStack(Material.INK_SACK, amnt, (short) 3);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                //Bone Meal
                if (e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Bone Meal")){
                	// Reads keys spelled Bonemeal with a lower-case m, the same spelling
                	// openFarmMenu uses. Config paths are case-sensitive, so a config that writes
                	// BoneMeal leaves both cost and amount reading as 0.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.Bonemeal.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.Bonemeal.Amount");
                            
				    	    // Data value 15 pairs with the Bone Meal button in openFarmMenu; the
				    	    // same INK_SACK material with value 3 is the cocoa purchase above.
				    	    ItemStack is = new ItemStack(Material.INK_SACK, amnt, (short) 15);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
                //Pumpkin seeds
                if (e.getCurrentItem().getType() == Material.PUMPKIN_SEEDS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Pumpkin Seeds")){
                	// Unlike the other branches, this one grants the achievement before adding the
                	// items, so on a first purchase the achievement lines and experience arrive
                	// before the seeds; the player ends up with the same result.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.PumpkinSeeds.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.PumpkinSeeds.Amount");
                                                        
				    	    ItemStack is = new ItemStack(Material.PUMPKIN_SEEDS, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    

				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    // Leftovers that do not fit are dropped at the player's feet, as in
				    	    // the other branches.
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left); 
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                                
              //Melon seeds
                if (e.getCurrentItem().getType() == Material.MELON_SEEDS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Melon Seeds")){
                	// Matches MELON_SEEDS named "Melon Seeds"; the Melon branch further down uses
                	// MELON_BLOCK and a different name, so the two never match the same button.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.MelonSeeds.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.MelonSeeds.Amount");
                                                        
				    	    ItemStack is = new ItemStack(Material.MELON_SEEDS, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left); 
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
             
              //Cactus
                if (e.getCurrentItem().getType() == Material.CACTUS && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cactus")){
                	// The int cost from config is passed to withdrawPlayer, which takes a double,
                	// so the whole-number cost is widened without change; the cactus amount is
                	// read the same way.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.Cactus.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.Cactus.Amount");
                                                        
				    	    ItemStack is = new ItemStack(Material.CACTUS, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
             
                
              //Pumpkin
                if (e.getCurrentItem().getType() == Material.PUMPKIN && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Pumpkin")){
                	// Matches PUMPKIN named "Pumpkin". equalsIgnoreCase compares the whole name,
                	// so it cannot match "Pumpkin Seeds", whose material differs anyway.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.Pumpkin.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.Pumpkin.Amount");
                                                        
				    	    ItemStack is = new ItemStack(Material.PUMPKIN, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
              //Melon
                if (e.getCurrentItem().getType() == Material.MELON_BLOCK && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Melon")){
                	// The delivered item is MELON_BLOCK, the same block material as the menu
                	// button.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.Melon.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.Melon.Amount");
                                                        
				    	    ItemStack is = new ItemStack(Material.MELON_BLOCK, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
              //Egg
                if (e.getCurrentItem().getType() == Material.EGG && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Egg")){
                	// Same sequence with the FarmShop.Egg keys; eggs are added to the inventory
                	// like any other item, with leftovers dropped.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.Egg.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.Egg.Amount");
                                                        
				    	    ItemStack is = new ItemStack(Material.EGG, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left); 
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
              //Sapling
                if (e.getCurrentItem().getType() == Material.SAPLING && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Sapling")){
                	// The plain Sapling branch and the five named sapling branches below all use
                	// SAPLING, so only the full display name separates them; equalsIgnoreCase on
                	// the whole name keeps "Sapling" from matching "Spruce Sapling".
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.Sapling.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.Sapling.Amount");
                                                        
				    	    // No data value is passed, so this stack has the default data value,
				    	    // unlike the variant saplings below, which pass 1 to 5.
				    	    ItemStack is = new ItemStack(Material.SAPLING, amnt);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
              //Spruce Sapling
                if (e.getCurrentItem().getType() == Material.SAPLING && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Spruce Sapling")){
                	// Same SAPLING material as the branch above, told apart only by the "Spruce
                	// Sapling" name; the cost and amount come from the FarmShop.SpruceSapling
                	// keys.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.SpruceSapling.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.SpruceSapling.Amount");
                                                        
				    	    // Data value 1 pairs with the Spruce Sapling button in openFarmMenu.
				    	    // Each sapling branch must use the same data value as its button, or
				    	    // the bought saplings differ from the one shown.
				    	    ItemStack is = new ItemStack(Material.SAPLING, amnt, (short) 1);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
              //Birch Sapling
                if (e.getCurrentItem().getType() == Material.SAPLING && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Birch Sapling")){
                	// Reads the FarmShop.BirchSapling keys; the menu button reads the same pair
                	// for its stack size and price.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.BirchSapling.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.BirchSapling.Amount");
                                                        
				    	    // Data value 2, the same as the Birch Sapling button.
				    	    ItemStack is = new ItemStack(Material.SAPLING, amnt, (short) 2);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
              //Jungle Sapling
                if (e.getCurrentItem().getType() == Material.SAPLING && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Jungle Sapling")){
                	// Reads the FarmShop.JungleSapling keys and matches the name "Jungle Sapling".
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.JungleSapling.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.JungleSapling.Amount");
                                                        
				    	    // Data value 3, the same as the Jungle Sapling button; the INK_SACK
				    	    // value 3 for cocoa is unrelated because the material differs.
				    	    ItemStack is = new ItemStack(Material.SAPLING, amnt, (short) 3);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta); 
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left); 
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
              //Acacia Sapling
                if (e.getCurrentItem().getType() == Material.SAPLING && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Acacia Sapling")){
                	// Reads the FarmShop.AcaciaSapling keys and matches the name "Acacia Sapling".
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.AcaciaSapling.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.AcaciaSapling.Amount");
                                                        
				    	    // Data value 4, the same as the Acacia Sapling button.
				    	    ItemStack is = new ItemStack(Material.SAPLING, amnt, (short) 4);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta);
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
              //Dark Oak Sapling
                if (e.getCurrentItem().getType() == Material.SAPLING && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Dark Oak Sapling")){
                	// Reads the FarmShop.DarkOakSapling keys; the name "Dark Oak Sapling" has two
                	// spaces, and equalsIgnoreCase needs them exactly.
                	EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FarmShop.DarkOakSapling.Cost"));
                    e.setCancelled(true);
                    if(r.transactionSuccess()){
                            p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));                                   
                            
                            int amnt = plugin.getShopConfig().getInt("FarmShop.DarkOakSapling.Amount");
                                                        
				    	    // Data value 5, the highest of the sapling variants and the same as
				    	    // the Dark Oak Sapling button.
				    	    ItemStack is = new ItemStack(Material.SAPLING, amnt, (short) 5);						  
				    	    ItemMeta meta = is.getItemMeta();
				    	    
				    	    is.setItemMeta(meta);
				    	    
				    	    for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);	
				    	    
				    	    giveAchievement(p.getPlayer(), Achievements.FirstBuy);  
				    	    p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0.0F); 
				    	    e.getWhoClicked().closeInventory();
                    }else{
                    		p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Not-enough-money")));
                    		e.getWhoClicked().closeInventory();
                    }        
                    
                }
                
                
                // Back button..
                if (e.getCurrentItem().getType() == Material.ARROW && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")){
                	// Closes the shop first, then opens the inventory returned by
                	// Main_Gui.openShopMenu. Nothing is charged or given on this path.
                	e.getWhoClicked().closeInventory();
                	p.openInventory(Main_Gui.openShopMenu(p));
					// The click sound plays after the main menu has been requested; the cancel
					// that follows has already happened at the top of the handler.
					p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
					e.setCancelled(true);
                }
                
}
		
 
	
	/**
	 * Builds a fresh 18-slot inventory on every call, two rows of nine with no holder: slots 0 to
	 * 16 hold the buyable entries and slot 17 the back arrow. It opens the inventory for p and
	 * returns it, so callers need not open it again. Every cost and amount is read from the shop
	 * config when the menu is built, so the lore shows the config as it was when the menu opened.
	 */
	public static Inventory openFarmMenu(Player p) {
	    // The title carries GOLD and BOLD codes. onInventoryClick strips those and compares the
	    // rest with "Farm Shop", so changing the plain text here means changing that check as
	    // well.
	    Inventory inv = Bukkit.createInventory(null, 18, ChatColor.GOLD + "" + ChatColor.BOLD + "Farm Shop");
	    
	    //Seeds
	    int seedsAmount = plugin.getShopConfig().getInt("FarmShop.Seeds.Amount");
	    // The button's stack size is the configured amount, so the slot shows how many a click
	    // buys; for example Amount 8 shows a stack of 8 seeds.
	    ItemStack seeds = new ItemStack(Material.SEEDS, seedsAmount);					  
	    ItemMeta seedsMeta = seeds.getItemMeta();
	    // This gold name, together with the material, is what onInventoryClick matches; lore is
	    // never checked.
	    seedsMeta.setDisplayName(ChatColor.GOLD + "Seeds");
	    // The first lore line states the amount and the second the price from FarmShop.Seeds.Cost;
	    // with Amount 8 and Cost 10 they read "Click to Buy 8 Seed(s)" and "Price: 10".
	    seedsMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + seedsAmount + " Seed(s)", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.Seeds.Cost")));	  
	    seeds.setItemMeta(seedsMeta); 
	    // Slot numbers are layout only; onInventoryClick never looks at which slot was clicked.
	    inv.setItem(0, seeds);
	    
	    //Wheat
	    int wheatAmount = plugin.getShopConfig().getInt("FarmShop.Wheat.Amount");
	    // Reads FarmShop.Wheat.Amount, the same key the click handler reads, so the stack shown
	    // and the amount delivered come from one config value.
	    ItemStack wheat = new ItemStack(Material.WHEAT, wheatAmount);					  
	    ItemMeta wheatMeta = wheat.getItemMeta();
	    wheatMeta.setDisplayName(ChatColor.GOLD + "Wheat");
	    wheatMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + wheatAmount + " Wheat", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.Wheat.Cost")));	  
	    wheat.setItemMeta(wheatMeta); 
	    inv.setItem(1, wheat);
	    
	    //Sugar Cane
	    int sugarCaneAmount = plugin.getShopConfig().getInt("FarmShop.SugarCane.Amount");
	    // Slot 2. The name "Sugar Cane" has to match the click check letter for letter, ignoring
	    // case only.
	    ItemStack sugarCane = new ItemStack(Material.SUGAR_CANE, sugarCaneAmount);					  
	    ItemMeta sugarCaneMeta = sugarCane.getItemMeta();
	    sugarCaneMeta.setDisplayName(ChatColor.GOLD + "Sugar Cane");
	    sugarCaneMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + sugarCaneAmount + " Sugar Cane", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.SugarCane.Cost")));	  
	    sugarCane.setItemMeta(sugarCaneMeta); 
	    inv.setItem(2, sugarCane);
	    
	    //Cocoa Beans
	    int cocoaAmount = plugin.getShopConfig().getInt("FarmShop.CocoaBeans.Amount");
	    // The cocoa button is INK_SACK with data value 3, the same as the stack the purchase
	    // delivers; the click handler itself tells it apart from Bone Meal by name only.
	    ItemStack cocoa = new ItemStack(Material.INK_SACK, cocoaAmount, (short) 3);					  
	    ItemMeta cocoaMeta = cocoa.getItemMeta();
	    cocoaMeta.setDisplayName(ChatColor.GOLD + "Cocoa Beans");
	    cocoaMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + cocoaAmount + " Cocoa Beans", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.CocoaBeans.Cost")));	  
	    cocoa.setItemMeta(cocoaMeta); 
	    inv.setItem(3, cocoa);
	    
	    //Bone Meal
	    int boneMealAmount = plugin.getShopConfig().getInt("FarmShop.Bonemeal.Amount");
	    // Data value 15 gives this INK_SACK button a different data value from the cocoa button in
	    // slot 3. It reads the Bonemeal spelling of the key, as the click handler does.
	    ItemStack boneMeal = new ItemStack(Material.INK_SACK, boneMealAmount, (short) 15);					  
	    ItemMeta boneMealMeta = boneMeal.getItemMeta();
	    boneMealMeta.setDisplayName(ChatColor.GOLD + "Bone Meal");
	    boneMealMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + boneMealAmount + " Bone Meal", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.Bonemeal.Cost")));	  
	    boneMeal.setItemMeta(boneMealMeta); 
	    inv.setItem(4, boneMeal);
	    
	    //Pumpkin Seeds
	    int pumpkinSeedsAmount = plugin.getShopConfig().getInt("FarmShop.PumpkinSeeds.Amount");
	    // The lore wording is fixed text, so with Amount 4 it reads "Click to Buy 4 Pumpkin Seed";
	    // only the number follows the config.
	    ItemStack pumpkinSeeds = new ItemStack(Material.PUMPKIN_SEEDS, pumpkinSeedsAmount);					  
	    ItemMeta pumpkinSeedsMeta = pumpkinSeeds.getItemMeta();
	    pumpkinSeedsMeta.setDisplayName(ChatColor.GOLD + "Pumpkin Seeds");
	    pumpkinSeedsMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + pumpkinSeedsAmount + " Pumpkin Seed", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.PumpkinSeeds.Cost")));	  
	    pumpkinSeeds.setItemMeta(pumpkinSeedsMeta); 
	    inv.setItem(5, pumpkinSeeds);
	    
	    //Melon Seeds
	    int melonSeedsAmount = plugin.getShopConfig().getInt("FarmShop.MelonSeeds.Amount");
	    // Slot 6, read from the FarmShop.MelonSeeds keys that the Melon Seeds click branch also
	    // reads.
	    ItemStack melonSeeds = new ItemStack(Material.MELON_SEEDS, melonSeedsAmount);					  
	    ItemMeta melonSeedsMeta = melonSeeds.getItemMeta();
	    melonSeedsMeta.setDisplayName(ChatColor.GOLD + "Melon Seeds");
	    melonSeedsMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + melonSeedsAmount + " Melon Seed", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.MelonSeeds.Cost")));	  
	    melonSeeds.setItemMeta(melonSeedsMeta); 
	    inv.setItem(6, melonSeeds);
	    
	    //Cactus
	    int cactusAmount = plugin.getShopConfig().getInt("FarmShop.Cactus.Amount");
	    // Slot 7; Pumpkin fills slot 8, the last of the first row, and Melon starts the second
	    // row.
	    ItemStack cactus = new ItemStack(Material.CACTUS, cactusAmount);					  
	    ItemMeta cactusMeta = cactus.getItemMeta();
	    cactusMeta.setDisplayName(ChatColor.GOLD + "Cactus");
	    cactusMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + cactusAmount + " Cactus", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.Cactus.Cost")));	  
	    cactus.setItemMeta(cactusMeta); 
	    inv.setItem(7, cactus);

	    //Pumpkin
	    int pumpkinAmount = plugin.getShopConfig().getInt("FarmShop.Pumpkin.Amount");
	    // Slot 8 is the end of the first row of nine.
	    ItemStack pumpkin = new ItemStack(Material.PUMPKIN, pumpkinAmount);					  
	    ItemMeta pumpkinMeta = pumpkin.getItemMeta();
	    pumpkinMeta.setDisplayName(ChatColor.GOLD + "Pumpkin");
	    pumpkinMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + pumpkinAmount + " Pumpkin", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.Pumpkin.Cost")));	  
	    pumpkin.setItemMeta(pumpkinMeta); 
	    inv.setItem(8, pumpkin);
	
	    //Melon
	    int melonAmount = plugin.getShopConfig().getInt("FarmShop.Melon.Amount");
	    // Slot 9 is the first slot of the second row of the 18-slot inventory.
	    ItemStack melon = new ItemStack(Material.MELON_BLOCK, melonAmount);					  
	    ItemMeta melonMeta = melon.getItemMeta();
	    melonMeta.setDisplayName(ChatColor.GOLD + "Melon");
	    melonMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + melonAmount + " Melon", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.Melon.Cost")));	  
	    melon.setItemMeta(melonMeta); 
	    inv.setItem(9, melon);
	    
	    //Egg
	    int eggAmount = plugin.getShopConfig().getInt("FarmShop.Egg.Amount");
	    // Slot 10, built from the FarmShop.Egg keys.
	    ItemStack egg = new ItemStack(Material.EGG, eggAmount);					  
	    ItemMeta eggMeta = egg.getItemMeta();
	    eggMeta.setDisplayName(ChatColor.GOLD + "Egg");
	    eggMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + eggAmount + " Egg", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.Egg.Cost")));	  
	    egg.setItemMeta(eggMeta); 
	    inv.setItem(10, egg);
	  
	    //Sapling
	    int saplingAmount = plugin.getShopConfig().getInt("FarmShop.Sapling.Amount");
	    // Plain SAPLING with the default data value; the five variants that follow use slots 12 to
	    // 16 with data values 1 to 5 in order.
	    ItemStack sapling = new ItemStack(Material.SAPLING, saplingAmount);					  
	    ItemMeta saplingMeta = sapling.getItemMeta();
	    saplingMeta.setDisplayName(ChatColor.GOLD + "Sapling");
	    saplingMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + saplingAmount + " Sapling", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.Sapling.Cost")));	  
	    sapling.setItemMeta(saplingMeta); 
	    inv.setItem(11, sapling);
	    
	    //Spruce Sapling
	    int spruceSaplingAmount = plugin.getShopConfig().getInt("FarmShop.SpruceSapling.Amount");
	    // Data value 1 in slot 12, matching the stack the Spruce Sapling click branch delivers.
	    ItemStack spruceSapling = new ItemStack(Material.SAPLING, spruceSaplingAmount, (short) 1);					  
	    ItemMeta spruceSaplingMeta = spruceSapling.getItemMeta();
	    spruceSaplingMeta.setDisplayName(ChatColor.GOLD + "Spruce Sapling");
	    spruceSaplingMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + spruceSaplingAmount + " Spruce Sapling", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.SpruceSapling.Cost")));	  
	    spruceSapling.setItemMeta(spruceSaplingMeta); 
	    inv.setItem(12, spruceSapling);
	    
	    //Birch Sapling
	    int birchSaplingAmount = plugin.getShopConfig().getInt("FarmShop.BirchSapling.Amount");
	    // Data value 2 in slot 13, matching the Birch Sapling purchase.
	    ItemStack birchSapling = new ItemStack(Material.SAPLING, birchSaplingAmount, (short) 2);					  
	    ItemMeta birchSaplingMeta = birchSapling.getItemMeta();
	    birchSaplingMeta.setDisplayName(ChatColor.GOLD + "Birch Sapling");
	    birchSaplingMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + birchSaplingAmount + " Birch Sapling", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.BirchSapling.Cost")));	  
	    birchSapling.setItemMeta(birchSaplingMeta); 
	    inv.setItem(13, birchSapling);
	    
	    //Jungle Sapling
	    int jungleSaplingAmount = plugin.getShopConfig().getInt("FarmShop.JungleSapling.Amount");
	    // Data value 3 in slot 14, matching the Jungle Sapling purchase.
	    ItemStack jungleSapling = new ItemStack(Material.SAPLING, jungleSaplingAmount, (short) 3);					  
	    ItemMeta jungleSaplingMeta = jungleSapling.getItemMeta();
	    jungleSaplingMeta.setDisplayName(ChatColor.GOLD + "Jungle Sapling");
	    jungleSaplingMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + jungleSaplingAmount + " Jungle Sapling", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.JungleSapling.Cost")));	  
	    jungleSapling.setItemMeta(jungleSaplingMeta); 
	    inv.setItem(14, jungleSapling);
	    
	    //Acacia Sapling
	    int acaciaSaplingAmount = plugin.getShopConfig().getInt("FarmShop.AcaciaSapling.Amount");
	    // Data value 4 in slot 15, matching the Acacia Sapling purchase.
	    ItemStack acaciaSapling = new ItemStack(Material.SAPLING, acaciaSaplingAmount, (short) 4);					  
	    ItemMeta acaciaSaplingMeta = acaciaSapling.getItemMeta();
	    acaciaSaplingMeta.setDisplayName(ChatColor.GOLD + "Acacia Sapling");
	    acaciaSaplingMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + acaciaSaplingAmount + " Acacia Sapling", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.AcaciaSapling.Cost")));	  
	    acaciaSapling.setItemMeta(acaciaSaplingMeta); 
	    inv.setItem(15, acaciaSapling);
	    
	    //Dark Oak Sapling
	    int darkOakSaplingAmount = plugin.getShopConfig().getInt("FarmShop.DarkOakSapling.Amount");
	    // Data value 5 in slot 16, the last buyable slot, matching the Dark Oak Sapling purchase.
	    ItemStack darkOakSapling = new ItemStack(Material.SAPLING, darkOakSaplingAmount, (short) 5);					  
	    ItemMeta darkOakSaplingMeta = darkOakSapling.getItemMeta();
	    darkOakSaplingMeta.setDisplayName(ChatColor.GOLD + "Dark Oak Sapling");
	    darkOakSaplingMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy " + darkOakSaplingAmount + " Dark Oak Sapling", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FarmShop.DarkOakSapling.Cost")));	  
	    darkOakSapling.setItemMeta(darkOakSaplingMeta); 
	    inv.setItem(16, darkOakSapling);
	    
	    //Main Menu Thingie.
	    ItemStack backArrow = new ItemStack(Material.ARROW, 1);					  
	    // The arrow is the only entry that reads nothing from config: a single ARROW whose gold
	    // name "Back to main menu" is what the back branch in onInventoryClick matches.
	    ItemMeta backArrowMeta = backArrow.getItemMeta();
	    backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
	    backArrowMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));	  
	    backArrow.setItemMeta(backArrowMeta); 
	    // Slot 17 is the last slot, so the arrow ends the second row.
	    inv.setItem(17, backArrow);
	    
	    // Opening here means the menu appears as soon as this method runs; the same inventory
	    // object is also returned to the caller.
	    p.openInventory(inv);   
	    return inv;                
}
	
}
