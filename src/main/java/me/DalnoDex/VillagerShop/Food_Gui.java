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
 * Listens for clicks in the food shop inventory and builds that inventory. Each item's price and
 * stack size come from the "FoodShop.<Item>.Cost" and "FoodShop.<Item>.Amount" keys of the shop
 * config.
 */
public class Food_Gui implements Listener {
	/**
	 * This is static so that the static openFoodMenu can reach the plugin's configs. It holds the
	 * plugin passed to the most recent constructor call.
	 */
	static Main plugin;
	public Food_Gui(Main plugin){
		Food_Gui.plugin=plugin;
	}

		public static Economy econ = null;
		
		/**
		 * An achievement counts as held when any value is stored under "<player
		 * name>.Achievements.<achievement name>" in the plugin's main config. Progress is
		 * therefore keyed by player name.
		 */
		public boolean hasAchievement(Player player, Achievements achievement){
			return plugin.getConfig().get(player.getName()+".Achievements."+achievement.getName()) != null;
		}
		
		/**
		 * Grants an achievement once. The config is saved right away, then the player gets a
		 * message, experience and a level-up sound. On later calls nothing happens.
		 */
		public void giveAchievement(Player player, Achievements achievement) {
			if(!hasAchievement(player, achievement)) {
		        plugin.getConfig().set(player.getName()+".Achievements."+achievement.getName(), true);
		        plugin.saveConfig();
				player.sendMessage("§6You have unlocked the achievement '§b"+achievement.getName()+"§6'.");
				player.sendMessage("§a§l-> §6" + achievement.getText());
				player.giveExp(achievement.getExp());
				player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			}
		}
		
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e){
	// Only clicks in an inventory whose title, with colour codes removed, is "Food Shop" in any
	// letter case are handled here. That is the title openFoodMenu gives its menu, so changing the
	// title there means changing this check too.
	if(!ChatColor.stripColor((e.getInventory().getName())).equalsIgnoreCase("Food Shop")) return;
	Player p = (Player) e.getWhoClicked();
	// Every click in the shop is cancelled before anything else runs, so no display item can be
	// taken out or moved, whatever branch follows.
	e.setCancelled(true);
	// A click with no item in the slot, or on an item without a display name, returns here, so the
	// checks below can call getType() and getItemMeta().getDisplayName() on the clicked item.
	if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
	if(e.getCurrentItem() != null) {
		e.getCurrentItem().getType();
		Material material = Material.AIR;
	}
	// Each shop entry is matched first by material and then by display name. Both must agree with
	// what openFoodMenu puts in the slot, or the click does nothing.
	if(e.getCurrentItem().getType() == Material.APPLE){
		// The display name is compared ignoring case. A menu name and a check that differ only in
		// case still match, as with "Gold apple" against "Gold Apple".
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Apple")){
		Economy econ = Main.getEcon();	
		// The money is withdrawn before any item is made. Goods, the achievement and the success
		// message are given only when the economy reports success. The cost is read as a whole
		// number from the shop config.
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.Apple.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			// The purchase message is taken from the shop config, with '&' colour codes turned
			// into chat colours and the plugin prefix put in front.
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			// The amount handed over is read again from the config at purchase time, not from the
			// clicked stack. A config change after the menu was opened therefore changes what is
			// given.
			int amnt = plugin.getShopConfig().getInt("FoodShop.Apple.Amount");
			ItemStack is = new ItemStack(Material.APPLE, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            // Giving the achievement is a no-op after the first purchase, since giveAchievement
            // checks whether it has already been stored.
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            // The items are placed with addItem. What does not fit in the player's inventory is
            // dropped at their feet.
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	// On a failed withdrawal the player only gets the configured "Not-enough-money" text and
    	// the menu is closed. No money is taken and no item is given.
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.BREAD){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Bread")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.Bread.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.Bread.Amount");
			ItemStack is = new ItemStack(Material.BREAD, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.COOKED_MUTTON){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Mutton")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.CookedMutton.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedMutton.Amount");
			ItemStack is = new ItemStack(Material.COOKED_MUTTON, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// The gold apple and the god apple share the GOLDEN_APPLE material. Only the display name
	// tells these two branches apart, so the names in openFoodMenu must stay distinct.
	if(e.getCurrentItem().getType() == Material.GOLDEN_APPLE){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gold Apple")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.GoldApple.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.GoldApple.Amount");
			ItemStack is = new ItemStack(Material.GOLDEN_APPLE, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.GOLDEN_APPLE){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "God Apple")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.GodApple.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.GodApple.Amount");
			// Data value 1 gives the god apple variant of GOLDEN_APPLE. It matches the stack built
			// for slot 4 in openFoodMenu.
			ItemStack is = new ItemStack(Material.GOLDEN_APPLE, amnt, (short) 1);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.COOKED_FISH){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Fish")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.CookedFish.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedFish.Amount");
			ItemStack is = new ItemStack(Material.COOKED_FISH, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	// Cooked fish and cooked salmon share COOKED_FISH and are told apart only by display name, in
	// the same way as the two apples.
	if(e.getCurrentItem().getType() == Material.COOKED_FISH){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Salmon")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.CookedSalmon.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedSalmon.Amount");
			// Data value 1 gives salmon rather than plain cooked fish. It matches the stack in
			// slot 6 of the menu.
			ItemStack is = new ItemStack(Material.COOKED_FISH, amnt, (short) 1);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.GRILLED_PORK){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked PorkChop")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.CookedPork.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedPork.Amount");
			ItemStack is = new ItemStack(Material.GRILLED_PORK, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.COOKED_BEEF){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Beef")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.CookedBeef.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedBeef.Amount");
			ItemStack is = new ItemStack(Material.COOKED_BEEF, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.COOKED_CHICKEN){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Chicken")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.CookedChicken.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedChicken.Amount");
			ItemStack is = new ItemStack(Material.COOKED_CHICKEN, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.CAKE){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cake")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.Cake.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.Cake.Amount");
			ItemStack is = new ItemStack(Material.CAKE, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.COOKED_RABBIT){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Cooked Rabbit")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.CookedRabbit.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.CookedRabbit.Amount");
			ItemStack is = new ItemStack(Material.COOKED_RABBIT, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
	if(e.getCurrentItem().getType() == Material.BAKED_POTATO){
		if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Baked Potato")){
		Economy econ = Main.getEcon();	
		EconomyResponse response = econ.withdrawPlayer((Player) e.getWhoClicked(), plugin.getShopConfig().getInt("FoodShop.BakedPotato.Cost"));
		e.setCancelled(true);
		if(response.transactionSuccess()){
			p.sendMessage(String.valueOf(ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] " + ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("Shop.Purchase"))));
			int amnt = plugin.getShopConfig().getInt("FoodShop.BakedPotato.Amount");
			ItemStack is = new ItemStack(Material.BAKED_POTATO, amnt);
            ItemMeta meta = is.getItemMeta();
            is.setItemMeta(meta);
            giveAchievement(p.getPlayer(), Achievements.FirstBuy);
            for (ItemStack left : p.getInventory().addItem(new ItemStack[] {is}).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
            p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1, 0);
            e.getWhoClicked().closeInventory();
    } else {
    	p.sendMessage(ChatColor.translateAlternateColorCodes('&' , plugin.getShopConfig().getString("Not-enough-money")));
    	e.getWhoClicked().closeInventory();
    }
      
    }
        }
        
        // The arrow in slot 17 closes this menu and opens the main shop menu for the same player.
        if(e.getCurrentItem().getType() == Material.ARROW) {
  			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Back to main menu")){
  			e.getWhoClicked().closeInventory();
  			p.openInventory(Main_Gui.openShopMenu(p));
  			p.playSound(p.getLocation(), Sound.CLICK, 10, 30);
  			e.setCancelled(true);
  			 }
    }
    }
    /**
     * Builds an 18-slot inventory, which is two rows. Slots 0 to 12 hold the food items and slot
     * 17 holds the back arrow; the other slots stay empty. The menu is opened for the player and
     * also returned.
     */
    public static Inventory openFoodMenu(Player p) {
    	// The bold gold title, once its colour codes are removed, reads "Food Shop".
    	// onInventoryClick relies on that to recognise this menu.
    	Inventory inv = Bukkit.createInventory(null, 18, ChatColor.GOLD + "" + ChatColor.BOLD + "Food Shop");
    	 int amnt = plugin.getShopConfig().getInt("FoodShop.Apple.Amount");
    	 // The displayed stack size is the configured purchase amount, so the icon shows how many
    	 // items one click buys.
    	 ItemStack is = new ItemStack(Material.APPLE, amnt);
                ItemMeta meta = is.getItemMeta();
                meta.setDisplayName(ChatColor.GOLD + "Apple");
                meta.setLore(Arrays.asList(
                        ChatColor.GRAY + "Click to Buy an apple",
                        ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.Apple.Cost")));
                is.setItemMeta(meta);
                inv.setItem(0, is);
                
                int amnt2 = plugin.getShopConfig().getInt("FoodShop.Bread.Amount");
            	ItemStack bread = new ItemStack(Material.BREAD, amnt2);
            	ItemMeta meta2 = bread.getItemMeta();
            	meta2.setDisplayName(ChatColor.GOLD + "Bread");
            	meta2.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a bread", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.Bread.Cost")));
            	bread.setItemMeta(meta2);
            	inv.setItem(1, bread);
            	
            	int amnt3 = plugin.getShopConfig().getInt("FoodShop.CookedMutton.Amount");
            	ItemStack cookedmutton = new ItemStack(Material.COOKED_MUTTON, amnt3);
            	ItemMeta meta3 = cookedmutton.getItemMeta();
            	meta3.setDisplayName(ChatColor.GOLD + "Cooked Mutton");
            	meta3.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a cooked Mutton", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedMutton.Cost")));
            	cookedmutton.setItemMeta(meta3);
            	inv.setItem(2, cookedmutton);
            	
            	int amnt4 = plugin.getShopConfig().getInt("FoodShop.GoldApple.Amount");
            	ItemStack goldapple = new ItemStack(Material.GOLDEN_APPLE, amnt4);
            	ItemMeta meta4 = goldapple.getItemMeta();
            	meta4.setDisplayName(ChatColor.GOLD + "Gold apple");
            	meta4.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Gold apple", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.GoldApple.Cost")));
            	goldapple.setItemMeta(meta4);
            	inv.setItem(3, goldapple);
            	
            	int amnt5 = plugin.getShopConfig().getInt("FoodShop.GodApple.Amount");
            	// The god apple uses data value 1, as in the purchase branch, so the icon matches
            	// what is handed over.
            	ItemStack godapple = new ItemStack(Material.GOLDEN_APPLE, amnt5, (short) 1);
            	ItemMeta meta5 = godapple.getItemMeta();
            	meta5.setDisplayName(ChatColor.GOLD + "God apple");
            	meta5.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a God apple", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.GodApple.Cost")));
            	godapple.setItemMeta(meta5);
            	inv.setItem(4, godapple);
            	
            	int amnt6 = plugin.getShopConfig().getInt("FoodShop.CookedFish.Amount");
            	ItemStack cookedfish = new ItemStack(Material.COOKED_FISH, amnt6);
            	ItemMeta meta6 = cookedfish.getItemMeta();
            	meta6.setDisplayName(ChatColor.GOLD + "Cooked Fish");
            	meta6.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Fish", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedFish.Cost")));
            	cookedfish.setItemMeta(meta6);
            	inv.setItem(5, cookedfish);
            	
            	int amnt7 = plugin.getShopConfig().getInt("FoodShop.CookedSalmon.Amount");
            	// Data value 1 makes this icon salmon, matching the item given for the "Cooked
            	// Salmon" click.
            	ItemStack cookedsalmon = new ItemStack(Material.COOKED_FISH, amnt7, (short) 1);
            	ItemMeta meta7 = cookedsalmon.getItemMeta();
            	meta7.setDisplayName(ChatColor.GOLD + "Cooked Salmon");
            	meta7.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Salmon", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedSalmon.Cost")));
            	cookedsalmon.setItemMeta(meta7);
            	inv.setItem(6, cookedsalmon);
            	
            	int amnt8 = plugin.getShopConfig().getInt("FoodShop.CookedPork.Amount");
            	ItemStack cookedpork = new ItemStack(Material.GRILLED_PORK, amnt8);
            	ItemMeta meta8 = cookedpork.getItemMeta();
            	meta8.setDisplayName(ChatColor.GOLD + "Cooked Porkchop");
            	meta8.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked PorkChop", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedPork.Cost")));
            	cookedpork.setItemMeta(meta8);
            	inv.setItem(7, cookedpork);
            	
            	int amnt9 = plugin.getShopConfig().getInt("FoodShop.CookedBeef.Amount");
            	ItemStack cookedbeef = new ItemStack(Material.COOKED_BEEF, amnt9);
            	ItemMeta meta9 = cookedbeef.getItemMeta();
            	meta9.setDisplayName(ChatColor.GOLD + "Cooked Beef");
            	meta9.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Beef", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedBeef.Cost")));
            	cookedbeef.setItemMeta(meta9);
            	inv.setItem(8, cookedbeef);
            	
            	int amnt10 = plugin.getShopConfig().getInt("FoodShop.CookedChicken.Amount");
            	ItemStack cookedchicken = new ItemStack(Material.COOKED_CHICKEN, amnt10);
            	ItemMeta meta10 = cookedchicken.getItemMeta();
            	meta10.setDisplayName(ChatColor.GOLD + "Cooked Chicken");
            	meta10.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Chicken", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedChicken.Cost")));
            	cookedchicken.setItemMeta(meta10);
            	inv.setItem(9, cookedchicken);
            	
            	int amnt11 = plugin.getShopConfig().getInt("FoodShop.Cake.Amount");
            	ItemStack cake = new ItemStack(Material.CAKE, amnt11);
            	ItemMeta meta11 = cake.getItemMeta();
            	meta11.setDisplayName(ChatColor.GOLD + "Cake");
            	meta11.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cake", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.Cake.Cost")));
            	cake.setItemMeta(meta11);
            	inv.setItem(10, cake);
            	
            	int amnt12 = plugin.getShopConfig().getInt("FoodShop.CookedRabbit.Amount");
            	ItemStack cookedrabbit = new ItemStack(Material.COOKED_RABBIT, amnt12);
            	ItemMeta meta12 = cookedrabbit.getItemMeta();
            	meta12.setDisplayName(ChatColor.GOLD + "Cooked Rabbit");
            	meta12.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Cooked Rabbit", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.CookedRabbit.Cost")));
            	cookedrabbit.setItemMeta(meta12);
            	inv.setItem(11, cookedrabbit);
            	
            	int amnt13 = plugin.getShopConfig().getInt("FoodShop.BakedPotato.Amount");
            	ItemStack bakedpotato = new ItemStack(Material.BAKED_POTATO, amnt13);
            	ItemMeta meta13 = bakedpotato.getItemMeta();
            	meta13.setDisplayName(ChatColor.GOLD + "Baked Potato");
            	meta13.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy a Baked Potato", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("FoodShop.BakedPotato.Cost")));
            	bakedpotato.setItemMeta(meta13);
            	inv.setItem(12, bakedpotato);
            	
            	ItemStack back = new ItemStack(Material.ARROW, 1);
                ItemMeta meta14 = back.getItemMeta();
               
                meta14.setDisplayName(ChatColor.GOLD + "Back to main menu");
                meta14.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
                back.setItemMeta(meta14);
                
                // The back arrow goes in the last slot of the second row, away from the food
                // items.
                inv.setItem(17, back);
                
                p.openInventory(inv);
        return inv;
    }
}
