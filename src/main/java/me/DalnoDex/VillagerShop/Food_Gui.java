/*
 * Runs the food shop: one method builds an 18-slot chest menu of food items whose stack sizes and
 * prices come from the shop configuration, and a click listener turns clicks in that menu into
 * purchases. The two halves are tied only by the menu title and by each item's material and
 * display name. A purchase withdraws the configured cost through the Vault economy, then gives the
 * configured amount and awards a first-purchase achievement. Achievements are stored in the
 * plugin's main config. The constructor must run before openFoodMenu, because both halves read the
 * static plugin reference it sets.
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
 * Bukkit listener for the food menu. It also holds the achievement helpers that record a one-time
 * reward per player name in the plugin's main config.
 */
public class Food_Gui implements Listener {
	/**
	 * Static so that the static openFoodMenu can reach the shop config. It stays null until an
	 * instance has been constructed, and every method here dereferences it.
	 */
	static Main plugin;
	/**
	 * Stores the plugin in the static field. Building a second instance replaces the reference for
	 * all callers.
	 */
	public Food_Gui(Main plugin){
		Food_Gui.plugin=plugin;
	}

		public static Economy econ = null;
		
		/**
		 * An achievement counts as held whenever any value exists at "<player
		 * name>.Achievements.<achievement name>". The stored value itself is never read, so a
		 * stored false still counts as held.
		 */
		public boolean hasAchievement(Player player, Achievements achievement){
			return plugin.getConfig().get(player.getName()+".Achievements."+achievement.getName()) != null;
		}
		
		/**
		 * Does nothing if the achievement is already recorded, so repeated purchases reward the
		 * player only once. Otherwise it writes the flag, saves, messages the player, grants the
		 * experience and plays a sound.
		 */
		public void giveAchievement(Player player, Achievements achievement) {
			if(!hasAchievement(player, achievement)) {
		        plugin.getConfig().set(player.getName()+".Achievements."+achievement.getName(), true);
		        // Saving straight after the set keeps the flag on disk, so a restart does not hand
		        // out the experience again.
		        plugin.saveConfig();
				player.sendMessage("§6You have unlocked the achievement '§b"+achievement.getName()+"§6'.");
				player.sendMessage("§a§l-> §6" + achievement.getText());
				player.giveExp(achievement.getExp());
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}
		}
		
    /**
     * Every food block below follows the same pattern. The clicked item's material and its exact
     * display name, compared ignoring case, must both match before any money moves. Then the cost
     * is withdrawn, and only a successful transaction gives items.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e){
	// The check matches on the title with colour codes removed and compares it ignoring case. The
	// bold gold "Food Shop" title from openFoodMenu matches, and so would any other inventory
	// whose plain title is "Food Shop".
	if(!ChatColor.stripColor((e.getInventory().getName())).equalsIgnoreCase("Food Shop")) return;
	// The cast assumes the clicker is a Player, which is the case for inventory clicks made by
	// players.
	Player p = (Player) e.getWhoClicked();
	// This cancels every click while the menu is open, including clicks in the player's own
	// inventory below it. That way no display stack can be taken out and nothing can be placed
	// into the menu.
	e.setCancelled(true);
	// A click with no item in the slot, or on an item without a display name, returns here, so the
	// checks below can call getType() and getItemMeta().getDisplayName() on the clicked item.
	if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
	// The checks are separate ifs, not else-ifs, so every condition is evaluated on each click.
	// Only one block can fire, because each material and display-name pair is distinct.
	if(e.getCurrentItem().getType() == Material.APPLE){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Apple")){
		// The withdrawal comes before any item is created. getInt returns 0 for a missing cost
		// key, so an unconfigured item is withdrawn at 0. Example: with Cost 5 and a balance of
		// 12, the economy leaves 7 and reports success.
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.Apple.Cost"));
		e.setCancelled(true);
		// Whether a withdrawal succeeds is decided by the economy provider. Insufficient funds
		// fall through to the not-enough-money branch without giving anything.
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			// The given stack size is read again at click time, so a config change between opening
			// the menu and clicking takes effect in the purchase.
			int amnt = plugin.getShopConfig().getInt("FoodShop.Apple.Amount");
			ItemStack is = new ItemStack(Material.APPLE, amnt);
            ItemMeta meta = is.getItemMeta();
            // Writes back the unchanged default meta, so the given apples carry no display name or
            // lore, unlike the menu copy.
            is.setItemMeta(meta);
            // Every food block awards the same FirstBuy achievement, so the first purchase of any
            // food triggers it once.
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            // The items are placed with addItem. What does not fit in the player's inventory is
            // dropped at their feet.
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            // The inventory is closed after each purchase, so buying again means reopening the
            // shop.
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	// The message is taken from the shop config's top-level Not-enough-money key with & colour
    	// codes translated. It has no "[VillagerShop]" prefix, unlike the success message.
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Bread follows the apple flow. Here the items are handed out before the achievement is
	// checked, and the result is the same.
	if(e.getCurrentItem().getType() == Material.BREAD){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Bread")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.Bread.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.Bread.Amount");
			ItemStack is = new ItemStack(Material.BREAD, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Cooked mutton purchase, priced and sized from the FoodShop.CookedMutton keys.
	if(e.getCurrentItem().getType() == Material.COOKED_MUTTON){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Mutton")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.CookedMutton.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedMutton.Amount");
			ItemStack is = new ItemStack(Material.COOKED_MUTTON, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// This block and the next both test GOLDEN_APPLE, so only the display name separates the two
	// products. The menu shows "Gold apple", which matches "Gold Apple" here because the
	// comparison ignores case.
	if(e.getCurrentItem().getType() == Material.GOLDEN_APPLE){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Apple")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.GoldApple.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.GoldApple.Amount");
			ItemStack is = new ItemStack(Material.GOLDEN_APPLE, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Second golden-apple block, selected by the name "God Apple". The menu's "God apple" matches
	// ignoring case.
	if(e.getCurrentItem().getType() == Material.GOLDEN_APPLE){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "God Apple")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.GodApple.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.GodApple.Amount");
			// Data value 1 gives a different golden-apple variant from the plain one above. It
			// matches the God apple stack built in openFoodMenu.
			ItemStack is = new ItemStack(Material.GOLDEN_APPLE, amnt, (short) 1);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Like the two golden-apple blocks, this block and the salmon block share COOKED_FISH and are
	// told apart by display name alone.
	if(e.getCurrentItem().getType() == Material.COOKED_FISH){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Fish")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.CookedFish.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedFish.Amount");
			ItemStack is = new ItemStack(Material.COOKED_FISH, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Cooked salmon purchase, charged from FoodShop.CookedSalmon.Cost.
	if(e.getCurrentItem().getType() == Material.COOKED_FISH){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Salmon")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.CookedSalmon.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedSalmon.Amount");
			// Data value 1 on COOKED_FISH gives the variant the menu shows as Cooked Salmon. Data
			// 0 is the plain fish given above.
			ItemStack is = new ItemStack(Material.COOKED_FISH, amnt, (short) 1);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// The menu names this item "Cooked Porkchop". The case-insensitive check against "Cooked
	// PorkChop" still matches.
	if(e.getCurrentItem().getType() == Material.GRILLED_PORK){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked PorkChop")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.CookedPork.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedPork.Amount");
			ItemStack is = new ItemStack(Material.GRILLED_PORK, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Cooked beef purchase. The achievement is given before the items here, with the same outcome
	// as the other order.
	if(e.getCurrentItem().getType() == Material.COOKED_BEEF){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Beef")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.CookedBeef.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedBeef.Amount");
			ItemStack is = new ItemStack(Material.COOKED_BEEF, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Cooked chicken purchase, using the FoodShop.CookedChicken keys.
	if(e.getCurrentItem().getType() == Material.COOKED_CHICKEN){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Chicken")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.CookedChicken.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedChicken.Amount");
			ItemStack is = new ItemStack(Material.COOKED_CHICKEN, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Cake purchase. The stack is built and handed out like the other foods, with the amount from
	// FoodShop.Cake.Amount.
	if(e.getCurrentItem().getType() == Material.CAKE){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cake")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.Cake.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.Cake.Amount");
			ItemStack is = new ItemStack(Material.CAKE, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Cooked rabbit purchase, priced from FoodShop.CookedRabbit.Cost.
	if(e.getCurrentItem().getType() == Material.COOKED_RABBIT){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Rabbit")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.CookedRabbit.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedRabbit.Amount");
			ItemStack is = new ItemStack(Material.COOKED_RABBIT, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Baked potato purchase, the last food block before the navigation arrow.
	if(e.getCurrentItem().getType() == Material.BAKED_POTATO){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Baked Potato")){
		EconomyResponse response = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("FoodShop.BakedPotato.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase")));
			int amnt = plugin.getShopConfig().getInt("FoodShop.BakedPotato.Amount");
			ItemStack is = new ItemStack(Material.BAKED_POTATO, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(is).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
        
        // The back arrow costs nothing. It closes this menu and opens the main shop menu built by
        // Main_Gui for the same player.
        if(e.getCurrentItem().getType() == Material.ARROW) {
  			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")){
  			e.getWhoClicked().closeInventory();
  			// The inventory built by Main_Gui is opened explicitly here, after the food menu was
  			// closed on the line before.
  			p.openInventory(Main_Gui.openShopMenu(p));
  			p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
  			e.setCancelled(true);
  			 }
    }
    }
    /**
     * Builds the menu, opens it for the player and also returns it. A caller that opens the
     * returned inventory again shows the same menu a second time. The slot layout is apple in 0
     * through baked potato in 12, with the back arrow in 17.
     */
    public static Inventory openFoodMenu(Player p) {
    	// The bold gold title, once its colour codes are removed, reads "Food Shop".
    	// onInventoryClick relies on that to recognise this menu.
    	Inventory inv = Bukkit.createInventory(null, 18, ChatColor.GOLD + "" + ChatColor.BOLD + "Food Shop");
    	 // Each display stack is sized to the configured amount, so the stack the player sees is
    	 // the size they receive. Example: Amount 3 shows three apples. Lore puts the price under
    	 // the name.
    	 int appleAmount = plugin.getShopConfig().getInt("FoodShop.Apple.Amount");
    	 ItemStack apple = new ItemStack(Material.APPLE, appleAmount);
                ItemMeta appleMeta = apple.getItemMeta();
                appleMeta.setDisplayName(ChatColor.GOLD + "Apple");
                appleMeta.setLore(Arrays.asList(
                        ChatColor.GRAY + "Click to Buy an apple",
                        ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.Apple.Cost")));
                apple.setItemMeta(appleMeta);
                // Placing the item fixes its slot, but clicks are matched by material and name,
                // not by slot. Moving items between slots does not affect purchasing.
                inv.setItem(0, apple);
                
                int breadAmount = plugin.getShopConfig().getInt("FoodShop.Bread.Amount");
            	ItemStack bread = new ItemStack(Material.BREAD, breadAmount);
            	ItemMeta breadMeta = bread.getItemMeta();
            	breadMeta.setDisplayName(ChatColor.GOLD + "Bread");
            	breadMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a bread", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.Bread.Cost")));
            	bread.setItemMeta(breadMeta);
            	inv.setItem(1, bread);
            	
            	int cookedMuttonAmount = plugin.getShopConfig().getInt("FoodShop.CookedMutton.Amount");
            	ItemStack cookedMutton = new ItemStack(Material.COOKED_MUTTON, cookedMuttonAmount);
            	ItemMeta cookedMuttonMeta = cookedMutton.getItemMeta();
            	cookedMuttonMeta.setDisplayName(ChatColor.GOLD + "Cooked Mutton");
            	cookedMuttonMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a cooked Mutton", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedMutton.Cost")));
            	cookedMutton.setItemMeta(cookedMuttonMeta);
            	inv.setItem(2, cookedMutton);
            	
            	int goldAppleAmount = plugin.getShopConfig().getInt("FoodShop.GoldApple.Amount");
            	ItemStack goldApple = new ItemStack(Material.GOLDEN_APPLE, goldAppleAmount);
            	ItemMeta goldAppleMeta = goldApple.getItemMeta();
            	// The display name must stay equal to the click handler's "Gold Apple" ignoring
            	// case, or this item can no longer be bought.
            	goldAppleMeta.setDisplayName(ChatColor.GOLD + "Gold apple");
            	goldAppleMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Gold apple", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.GoldApple.Cost")));
            	goldApple.setItemMeta(goldAppleMeta);
            	inv.setItem(3, goldApple);
            	
            	int godAppleAmount = plugin.getShopConfig().getInt("FoodShop.GodApple.Amount");
            	// Built with data value 1 so that it shows the same variant the God Apple click
            	// block gives out.
            	ItemStack godApple = new ItemStack(Material.GOLDEN_APPLE, godAppleAmount, (short) 1);
            	ItemMeta godAppleMeta = godApple.getItemMeta();
            	godAppleMeta.setDisplayName(ChatColor.GOLD + "God apple");
            	godAppleMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a God apple", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.GodApple.Cost")));
            	godApple.setItemMeta(godAppleMeta);
            	inv.setItem(4, godApple);
            	
            	int cookedFishAmount = plugin.getShopConfig().getInt("FoodShop.CookedFish.Amount");
            	ItemStack cookedFish = new ItemStack(Material.COOKED_FISH, cookedFishAmount);
            	ItemMeta cookedFishMeta = cookedFish.getItemMeta();
            	cookedFishMeta.setDisplayName(ChatColor.GOLD + "Cooked Fish");
            	cookedFishMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Fish", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedFish.Cost")));
            	cookedFish.setItemMeta(cookedFishMeta);
            	inv.setItem(5, cookedFish);
            	
            	int cookedSalmonAmount = plugin.getShopConfig().getInt("FoodShop.CookedSalmon.Amount");
            	// Data value 1 on COOKED_FISH, matching the salmon stack the click handler
            	// creates.
            	ItemStack cookedSalmon = new ItemStack(Material.COOKED_FISH, cookedSalmonAmount, (short) 1);
            	ItemMeta cookedSalmonMeta = cookedSalmon.getItemMeta();
            	cookedSalmonMeta.setDisplayName(ChatColor.GOLD + "Cooked Salmon");
            	cookedSalmonMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Salmon", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedSalmon.Cost")));
            	cookedSalmon.setItemMeta(cookedSalmonMeta);
            	inv.setItem(6, cookedSalmon);
            	
            	int cookedPorkAmount = plugin.getShopConfig().getInt("FoodShop.CookedPork.Amount");
            	ItemStack cookedPork = new ItemStack(Material.GRILLED_PORK, cookedPorkAmount);
            	ItemMeta cookedPorkMeta = cookedPork.getItemMeta();
            	// Matched ignoring case against "Cooked PorkChop" in onInventoryClick. Any rename
            	// must keep the two in step.
            	cookedPorkMeta.setDisplayName(ChatColor.GOLD + "Cooked Porkchop");
            	cookedPorkMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked PorkChop", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedPork.Cost")));
            	cookedPork.setItemMeta(cookedPorkMeta);
            	inv.setItem(7, cookedPork);
            	
            	int cookedBeefAmount = plugin.getShopConfig().getInt("FoodShop.CookedBeef.Amount");
            	ItemStack cookedBeef = new ItemStack(Material.COOKED_BEEF, cookedBeefAmount);
            	ItemMeta cookedBeefMeta = cookedBeef.getItemMeta();
            	cookedBeefMeta.setDisplayName(ChatColor.GOLD + "Cooked Beef");
            	cookedBeefMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Beef", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedBeef.Cost")));
            	cookedBeef.setItemMeta(cookedBeefMeta);
            	inv.setItem(8, cookedBeef);
            	
            	int cookedChickenAmount = plugin.getShopConfig().getInt("FoodShop.CookedChicken.Amount");
            	ItemStack cookedChicken = new ItemStack(Material.COOKED_CHICKEN, cookedChickenAmount);
            	ItemMeta cookedChickenMeta = cookedChicken.getItemMeta();
            	cookedChickenMeta.setDisplayName(ChatColor.GOLD + "Cooked Chicken");
            	cookedChickenMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Chicken", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedChicken.Cost")));
            	cookedChicken.setItemMeta(cookedChickenMeta);
            	inv.setItem(9, cookedChicken);
            	
            	int cakeAmount = plugin.getShopConfig().getInt("FoodShop.Cake.Amount");
            	ItemStack cake = new ItemStack(Material.CAKE, cakeAmount);
            	ItemMeta cakeMeta = cake.getItemMeta();
            	cakeMeta.setDisplayName(ChatColor.GOLD + "Cake");
            	cakeMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cake", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.Cake.Cost")));
            	cake.setItemMeta(cakeMeta);
            	inv.setItem(10, cake);
            	
            	int cookedRabbitAmount = plugin.getShopConfig().getInt("FoodShop.CookedRabbit.Amount");
            	ItemStack cookedRabbit = new ItemStack(Material.COOKED_RABBIT, cookedRabbitAmount);
            	ItemMeta cookedRabbitMeta = cookedRabbit.getItemMeta();
            	cookedRabbitMeta.setDisplayName(ChatColor.GOLD + "Cooked Rabbit");
            	cookedRabbitMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Rabbit", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedRabbit.Cost")));
            	cookedRabbit.setItemMeta(cookedRabbitMeta);
            	inv.setItem(11, cookedRabbit);
            	
            	int bakedPotatoAmount = plugin.getShopConfig().getInt("FoodShop.BakedPotato.Amount");
            	ItemStack bakedPotato = new ItemStack(Material.BAKED_POTATO, bakedPotatoAmount);
            	ItemMeta bakedPotatoMeta = bakedPotato.getItemMeta();
            	bakedPotatoMeta.setDisplayName(ChatColor.GOLD + "Baked Potato");
            	bakedPotatoMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Baked Potato", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.BakedPotato.Cost")));
            	bakedPotato.setItemMeta(bakedPotatoMeta);
            	inv.setItem(12, bakedPotato);
            	
            	// The navigation arrow carries no price. Its gold display name is what the click
            	// handler checks to return to the main menu.
            	ItemStack backArrow = new ItemStack(Material.ARROW, 1);
                ItemMeta backArrowMeta = backArrow.getItemMeta();
               
                backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
                backArrowMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
                backArrow.setItemMeta(backArrowMeta);
                
                // Slot 17 is the last slot of the 18-slot inventory, so slots 13 to 16 stay empty.
                inv.setItem(17, backArrow);
                
                // Opening here means every caller shows the menu to the player, even when it only
                // wants the returned inventory.
                p.openInventory(inv);
        return inv;
    }
}
