package me.DalnoDex.VillagerShop;

import org.bukkit.ChatColor;

/**
 * Static helper with no state; the class is never instantiated for it.
 */
public class Methods {
	
	/**
	 * Turns '&' colour codes into chat colours, as the other messages do.
	 */
	public static String Format(String text) {
		// An '&' not followed by a valid code character stays as typed.
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
