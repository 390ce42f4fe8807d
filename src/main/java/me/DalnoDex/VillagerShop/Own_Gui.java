/*
 * Builds a configurable shop window from the "Shop" section of the plugin config and sells its
 * items through the Vault economy. openGui reads each numbered slot key, builds an item with a
 * display name and coloured lore, places it in that slot and opens the window. onClick recognises
 * the window by its configured title, charges the clicked slot's price, runs that slot's console
 * commands and gives the player a copy of the item. Both paths read the static plugin reference,
 * so the constructor must run before any static method is called.
 */
package me.DalnoDex.VillagerShop;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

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

public class Own_Gui implements Listener{
	
	/**
	 * Shared by the static helpers and the listener; it is set only by the constructor.
	 */
	static Main plugin;
	public Own_Gui(Main plugin){
		Own_Gui.plugin = plugin;
	}
	
	/**
	 * The same & to colour translation is applied in onClick, so a window built with this title is
	 * the one the click handler matches.
	 */
	static public String getTitle(){
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("CustomShop.Title"));
	}
	
	public static int numSlots(){
		return plugin.getConfig().getInt("CustomShop.NumberOfSlots");
	}
	/**
	 * firstEmpty answers -1 only when every storage slot holds an item.
	 */
	public static boolean fullInv(Player p) {
	    if (p.getInventory().firstEmpty() == -1)
	        return true; //there is no empty slot in the player's inventory
	    return false; //there is an empty slot in the player's inventory
	}
	public static boolean isInt(String value) {
	    try {
	        Integer.parseInt(value);
	        return true;
	    } catch(NumberFormatException ex) {
	        return false;
	    }
	}
	public static Inventory openGui(Player p){
		Inventory inv = Bukkit.createInventory(null, plugin.getConfig().getInt("CustomShop.NumberOfSlots"), getTitle());
		// Deep keys come back for every level, e.g. "5", "5.Item", "5.Name" and "5.lore", which is
		// why dotted keys are skipped below.
		Set<String> list = plugin.getConfig().getConfigurationSection("Shop").getKeys(true);
		for(String s : list){
			// only the top-level slot keys, not their sub-entries
			if(s.contains(".")) continue;
			try{
				int i = Integer.parseInt(s);
				// Only slot numbers 1 to 53 are placed; the first key outside that range ends the
				// loop, so keys after it are not read.
				if(i<=53 && i>=1){
					int id = plugin.getConfig().getInt("Shop." + i + ".Meta");
					// The Meta value becomes the stack's data value, and the Item name is
					// upper-cased to match the Material constant names.
					ItemStack item = new ItemStack(Material.getMaterial(plugin.getConfig().getString("Shop." + i + ".Item").toUpperCase()), 1, (short) id);
					ItemMeta im = item.getItemMeta();
					im.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Shop." + i + ".Name")));
					
					
					List lore = plugin.getConfig().getStringList("Shop." + i + ".lore");
					ArrayList<String> coloredLore = new ArrayList<String>();
					for(Object t: lore){
						String line = (String) t;
						// Each lore line turns & into the section sign so colour codes apply, and
						// both star placeholders become the same star character.
						coloredLore.add(line.replaceAll("&", "§").replaceAll("%darkstar%", "★").replaceAll("%whitestar%", "★"));
						im.setLore(coloredLore);
					}
					
					item.setItemMeta(im);
					inv.setItem(i,  item);
					p.openInventory(inv);
				}
				else{
					break;
				}
			}
			catch(NumberFormatException ex){
				// A top-level key that is not a number is reported and skipped; the remaining keys
				// are still processed.
				ex.printStackTrace();
			}
		}
		
		return inv;
	}
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if(e.getWhoClicked() instanceof Player){
			Player p = (Player) e.getWhoClicked();
			// Compared case-insensitively against the translated configured title, the same string
			// getTitle produces.
			if (e.getInventory().getTitle().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("CustomShop.Title")))) {	
				// Every click while the shop is open is cancelled, so nothing can be moved in or
				// out of it.
				e.setCancelled(true);
				
				// Checks the shop's slots 0 up to NumberOfSlots - 1 against the clicked raw slot, so
				// clicks in the player's own inventory or outside the window match none. A slot
				// without a configured item sells nothing.
				for(int i=0; i<plugin.getConfig().getInt("CustomShop.NumberOfSlots"); i++){
					if (e.getRawSlot() == i && plugin.getConfig().getString("Shop." + i + ".Item") != null) {
                		// The price comes from the separate shop config, while the item, name,
                		// lore and commands come from the main config.
                		EconomyResponse r = Main.getEcon().withdrawPlayer(p, plugin.getShopConfig().getInt("Shop." + (i) + ".Price"));
                		e.setCancelled(true);
                		if(r.transactionSuccess()){
                			// Because i is below NumberOfSlots, the raw slot lies in the shop
                			// window, where getSlot equals the raw slot, so both address the same
                			// "Shop.<n>" entry.
                			int id = plugin.getConfig().getInt("Shop." + e.getSlot() + ".Meta");
                			
                			ItemStack item = new ItemStack(Material.getMaterial(plugin.getConfig().getString("Shop." + e.getSlot() + ".Item").toUpperCase()), 1, (short) id);
	            			ItemMeta im = item.getItemMeta();
	            			im.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Shop." + e.getSlot() + ".Name")));
	            					
	            			List lore = plugin.getConfig().getStringList("Shop." + e.getSlot() + ".lore");
	            			ArrayList<String> coloredLore = new ArrayList<String>();
	            			for(Object t: lore){
	            				String line = (String) t;
	            				coloredLore.add(line.replaceAll("&", "§").replaceAll("%darkstar%", "★").replaceAll("%whitestar%", "★"));
	            				im.setLore(coloredLore);
	            				}
	            			item.setItemMeta(im);
                			// Each command runs as the console; for player Steve, "give %player%
                			// diamond 1" becomes "give Steve diamond 1".
                			List cmdlist = plugin.getConfig().getStringList("Shop." + e.getSlot() + ".Commands");
            				for (Object command: cmdlist){
            					String cmd = (String)command;
            					if(cmd.contains("%player%")){
            						cmd = cmd.replace("%player%", p.getName());
            					}
            					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), cmd);               				
            				}
            				p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("CustomShop.getItem.sound")), 10, 30);	
                			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("CustomShop.Succesfully.Getitem")));
                			// addItem returns the stacks that did not fit, and each leftover is
                			// dropped at the player's feet, so a full inventory still gets the
                			// item.
                			for (ItemStack left : p.getInventory().addItem(item).values()) p.getWorld().dropItemNaturally(p.getLocation(), left);
                			
                		}
                		else{
                			p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getShopConfig().getString("CustomShop.Cannotbuy.Message")));
                			p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("CustomShop.Cannotbuy.sound")), 10, 30);
                			// A failed withdrawal closes the window after the message and sound,
                			// and no commands run.
                			e.getWhoClicked().closeInventory();			
                		}
					}
				}
			}
		}		
	}
}
