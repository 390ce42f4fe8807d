/*
 * Shows a 36-slot "Your Stats" window of achievement tiles and records achievements in the main
 * plugin config. openStatsMenu frames the window with glass panes and, for each of ten
 * achievements, places a locked or an unlocked clay tile depending on the boolean stored under
 * "<player name>.Achievements.<Name>". giveAchievement writes that same key, saves the config and
 * rewards the player, so the next time the menu is built the tile shows as unlocked.
 * onInventoryClick identifies the window by its colour-stripped title, cancels every click in it
 * and switches to Main_Gui's shop menu when a skull named "Your ShopCoins" is clicked. The static
 * plugin reference must be set through the constructor first.
 */
package me.DalnoDex.VillagerShop;

import java.io.IOException;
import java.util.Arrays;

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

public class Stats_Gui implements Listener {

	/**
	 * Read by the static openStatsMenu as well as by the instance methods, so one instance has to
	 * be constructed before the menu is opened.
	 */
	static Main plugin;
	public Stats_Gui(Main plugin) {
        Stats_Gui.plugin = plugin;
	}
 
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) throws IOException {
        // Colour codes are stripped first, so the gold bold title created in openStatsMenu matches
        // the plain text "Your Stats".
        if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Your Stats")) return;
        Player p = (Player) e.getWhoClicked();
        // Cancelling before any other check keeps every tile, including the frame panes, from
        // being taken out or moved.
        e.setCancelled(true);
        // Empty slots, air and unnamed items end the handler; the frame panes carry a one-space
        // name, so they pass this check and then match nothing below.
        if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType() == Material.AIR) || (e.getCurrentItem().getItemMeta().getDisplayName() == null)) {
            e.setCancelled(true);
            return;
        }
 
        // openStatsMenu places no skull itself, so this branch only reacts to a skull that other
        // code puts in a window with this title.
        if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {
        	// The name must match including its grey and bold colour codes; only letter case is
        	// ignored.
        	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY+""+ChatColor.BOLD+"Your ShopCoins")){
        		e.getWhoClicked().closeInventory();
        		// The stats window is closed first, then the inventory built by
        		// Main_Gui.openShopMenu is shown.
        		p.openInventory(Main_Gui.openShopMenu(p));
        		p.playSound(p.getLocation(), Sound.CLICK, 10, 30);	
        		e.setCancelled(true);
        		return;
        		}       	
		}
    }
    public static Inventory openStatsMenu(Player p){
        // 36 slots give four rows of nine, so slot n sits in row n / 9 and column n % 9.
        Inventory inv = Bukkit.createInventory(null, 36, "" + ChatColor.GOLD + ChatColor.BOLD + "Your Stats");
        
        // One pane with data value 10 is reused for every border slot.
        ItemStack frame = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)10);
        ItemMeta frameMeta = frame.getItemMeta();
        // A grey space keeps the hover name blank while still giving the pane a non-null display
        // name.
        frameMeta.setDisplayName(ChatColor.GRAY + " ");
        frame.setItemMeta(frameMeta);
        // Slots 0 to 9, 17, 18, 26 and 27 to 35 cover the top and bottom rows and both ends of the
        // two middle rows, leaving slots 10 to 16 and 19 to 25 for tiles.
        inv.setItem(0, frame);
        inv.setItem(1, frame);
        inv.setItem(2, frame);
        inv.setItem(3, frame);
        inv.setItem(4, frame);
        inv.setItem(5, frame);
        inv.setItem(6, frame);
        inv.setItem(7, frame);
        inv.setItem(8, frame);
        inv.setItem(9, frame);
        inv.setItem(17, frame);
        inv.setItem(18, frame);
        inv.setItem(26, frame);
        inv.setItem(27, frame);
        inv.setItem(28, frame);
        inv.setItem(29, frame);
        inv.setItem(30, frame);
        inv.setItem(31, frame);
        inv.setItem(32, frame);
        inv.setItem(33, frame);
        inv.setItem(34, frame);
        inv.setItem(35, frame);
        
    // All ten locked tiles use clay with data value 14 and are built before any achievement is
    // checked; each unlocked tile uses data value 13.
    ItemStack toolShopLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta toolShopLockedMeta = toolShopLocked.getItemMeta();
    toolShopLockedMeta.setDisplayName(ChatColor.RED + "ToolShop Achievement");
    toolShopLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    toolShopLocked.setItemMeta(toolShopLockedMeta);
    
    ItemStack farmShopLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta farmShopLockedMeta = farmShopLocked.getItemMeta();
    farmShopLockedMeta.setDisplayName(ChatColor.RED + "FarmShop Achievement");
    farmShopLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    farmShopLocked.setItemMeta(farmShopLockedMeta);
    
    ItemStack oreShopLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta oreShopLockedMeta = oreShopLocked.getItemMeta();
    oreShopLockedMeta.setDisplayName(ChatColor.RED + "OreShop Achievement");
    oreShopLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    oreShopLocked.setItemMeta(oreShopLockedMeta);
    
    ItemStack armorShopLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta armorShopLockedMeta = armorShopLocked.getItemMeta();
    armorShopLockedMeta.setDisplayName(ChatColor.RED + "ArmorShop Achievement");
    armorShopLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    armorShopLocked.setItemMeta(armorShopLockedMeta);
    
    ItemStack enchantmentShopLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta enchantmentShopLockedMeta = enchantmentShopLocked.getItemMeta();
    enchantmentShopLockedMeta.setDisplayName(ChatColor.RED + "EnchantmentShop Achievement");
    enchantmentShopLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    enchantmentShopLocked.setItemMeta(enchantmentShopLockedMeta);
    
    ItemStack foodShopLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta foodShopLockedMeta = foodShopLocked.getItemMeta();
    foodShopLockedMeta.setDisplayName(ChatColor.RED + "FoodShop Achievement");
    foodShopLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    foodShopLocked.setItemMeta(foodShopLockedMeta);
    
    ItemStack blockShopLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta blockShopLockedMeta = blockShopLocked.getItemMeta();
    blockShopLockedMeta.setDisplayName(ChatColor.RED + "BlockShop Achievement");
    // BlockShop's locked lore reads "(Coming Soon)" instead of the text the other locked tiles
    // show.
    blockShopLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"(Coming Soon)"));
    blockShopLocked.setItemMeta(blockShopLockedMeta);
    
    ItemStack npcClickLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta npcClickLockedMeta = npcClickLocked.getItemMeta();
    npcClickLockedMeta.setDisplayName(ChatColor.RED + "NPCClick Achievement");
    npcClickLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    npcClickLocked.setItemMeta(npcClickLockedMeta);
    
    ItemStack firstBuyLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta firstBuyLockedMeta = firstBuyLocked.getItemMeta();
    firstBuyLockedMeta.setDisplayName(ChatColor.RED + "FirstBuy Achievement");
    firstBuyLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    firstBuyLocked.setItemMeta(firstBuyLockedMeta);
    
    ItemStack localShopLocked = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta localShopLockedMeta = localShopLocked.getItemMeta();
    localShopLockedMeta.setDisplayName(ChatColor.RED + "LocalShop Achievement");
    localShopLockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    localShopLocked.setItemMeta(localShopLockedMeta);
    
    ItemStack toolShopUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta toolShopUnlockedMeta = toolShopUnlocked.getItemMeta();
    // Every unlocked tile shares this display name; only its lore names the achievement and the
    // reward.
    toolShopUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    toolShopUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"ToolShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    toolShopUnlocked.setItemMeta(toolShopUnlockedMeta);
    
    // getBoolean gives false for a missing key, so a player with no stored entry sees the locked
    // tile; for player Alex the key read is "Alex.Achievements.ToolShop".
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.ToolShop")){
    	inv.setItem(10, toolShopLocked);
    }else{
    	inv.setItem(10, toolShopUnlocked);
    }
    
    ItemStack farmShopUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta farmShopUnlockedMeta = farmShopUnlocked.getItemMeta();
    farmShopUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    farmShopUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"FarmShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    farmShopUnlocked.setItemMeta(farmShopUnlockedMeta);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.FarmShop")){
    	inv.setItem(11, farmShopLocked);
    }else{
    	inv.setItem(11, farmShopUnlocked);
    }
    
    ItemStack oreShopUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta oreShopUnlockedMeta = oreShopUnlocked.getItemMeta();
    oreShopUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    oreShopUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"OreShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    oreShopUnlocked.setItemMeta(oreShopUnlockedMeta);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.OreShop")){
    	inv.setItem(12, oreShopLocked);
    }else{
    	inv.setItem(12, oreShopUnlocked);
    }
    
    ItemStack armorShopUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta armorShopUnlockedMeta = armorShopUnlocked.getItemMeta();
    armorShopUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    armorShopUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"ArmorShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    armorShopUnlocked.setItemMeta(armorShopUnlockedMeta);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.ArmorShop")){
    	inv.setItem(13, armorShopLocked);
    }else{
    	inv.setItem(13, armorShopUnlocked);
    }
    
    ItemStack enchantmentShopUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta enchantmentShopUnlockedMeta = enchantmentShopUnlocked.getItemMeta();
    enchantmentShopUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    enchantmentShopUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"EnchantmentShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    enchantmentShopUnlocked.setItemMeta(enchantmentShopUnlockedMeta);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.EnchantmentShop")){
    	inv.setItem(14, enchantmentShopLocked);
    }else{
    	inv.setItem(14, enchantmentShopUnlocked);
    }
    
    ItemStack foodShopUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta foodShopUnlockedMeta = foodShopUnlocked.getItemMeta();
    foodShopUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    foodShopUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"FoodShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    foodShopUnlocked.setItemMeta(foodShopUnlockedMeta);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.FoodShop")){
    	inv.setItem(15, foodShopLocked);
    }else{
    	inv.setItem(15, foodShopUnlocked);
    }
    
    ItemStack blockShopUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta blockShopUnlockedMeta = blockShopUnlocked.getItemMeta();
    blockShopUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    blockShopUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"BlockShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    blockShopUnlocked.setItemMeta(blockShopUnlockedMeta);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.BlockShop")){
    	inv.setItem(16, blockShopLocked);
    }else{
    	inv.setItem(16, blockShopUnlocked);
    }
    
    ItemStack npcClickUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta npcClickUnlockedMeta = npcClickUnlocked.getItemMeta();
    npcClickUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    // The EXP shown in these lores is fixed text; the amount actually granted comes from
    // achievement.getExp() in giveAchievement.
    npcClickUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"NPCClick", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"150 EXP"));
    npcClickUnlocked.setItemMeta(npcClickUnlockedMeta);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.NPCClick")){
    	// NPCClick, FirstBuy and LocalShop fill slots 23, 22 and 21, the middle of the third row.
    	inv.setItem(23, npcClickLocked);
    }else{
    	inv.setItem(23, npcClickUnlocked);
    }
    
    ItemStack firstBuyUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta firstBuyUnlockedMeta = firstBuyUnlocked.getItemMeta();
    firstBuyUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    firstBuyUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"FirstBuy", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"250 EXP"));
    firstBuyUnlocked.setItemMeta(firstBuyUnlockedMeta);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.FirstBuy")){
    	inv.setItem(22, firstBuyLocked);
    }else{
    	inv.setItem(22, firstBuyUnlocked);
    }
    
    ItemStack localShopUnlocked = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta localShopUnlockedMeta = localShopUnlocked.getItemMeta();
    localShopUnlockedMeta.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    localShopUnlockedMeta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"LocalShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    localShopUnlocked.setItemMeta(localShopUnlockedMeta);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.LocalShop")){
    	inv.setItem(21, localShopLocked);
    }else{
    	inv.setItem(21, localShopUnlocked);
    }
    
    // The window is opened here as well as returned, so callers receive the same inventory the
    // player is viewing.
    p.openInventory(inv);
    return inv;
    }
    
 // Check if a player has an achievement
    public boolean hasAchievement(Player player, Achievements achievement) {
       // Any stored value counts as held, even false, whereas openStatsMenu needs the value to be
       // true; giveAchievement stores only true, so entries it writes satisfy both.
       return plugin.getConfig().get(player.getName() +".Achievements."+ achievement.getName()) != null;
    }
 
    // Give a player an achievement
    public void giveAchievement(Player player, Achievements achievement) {
       // The check makes a repeat call do nothing, so the messages, EXP and sound are given once
       // per stored key.
       if (!hasAchievement(player, achievement)) {
          // The key must use the same name segment that openStatsMenu reads, such as "ToolShop",
          // for the tile to show as unlocked.
          plugin.getConfig().set(player.getName() +".Achievements."+ achievement.getName(), true);
          // Saving at once writes the new entry to the config file, so it is kept across restarts.
          plugin.saveConfig();
          player.sendMessage("§6You have unlocked the achievement '§b"+ achievement.getName() +"§6'.");
          player.sendMessage("§a§l-> §6"+ achievement.getText());
          // giveExp adds experience points rather than whole levels.
          player.giveExp(achievement.getExp());
          player.playSound(player.getLocation(), Sound.LEVEL_UP, 1f, 1f);
       }
    }
}
