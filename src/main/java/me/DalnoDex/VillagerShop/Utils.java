package me.DalnoDex.VillagerShop;

import org.bukkit.ChatColor;
import org.bukkit.event.Listener;

public class Utils implements Listener {
	
	static Main plugin;
	
	public Utils(Main instance) {
		// This sets a static field, so the last Utils constructed is the plugin every caller sees.
		plugin = instance;
	}
	
	/**
	 * The chat prefix put before the plugin's messages, as the menus write it inline.
	 */
	public static String prefix() {
		return ChatColor.DARK_AQUA + "[" + ChatColor.LIGHT_PURPLE + "VillagerShop" + ChatColor.DARK_AQUA + "] ";
	}
}
