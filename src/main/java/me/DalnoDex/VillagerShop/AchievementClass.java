/*
 * Stores per-player achievements in the plugin's main config and rewards each one once with a chat
 * message, experience and a level-up sound.
 */
package me.DalnoDex.VillagerShop;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class AchievementClass {
	
	Plugin plugin = null;
	
	public AchievementClass(Plugin plugin) {
		this.plugin = plugin;
	}
	
	public boolean hasAchievement(Player player, Achievements achievement) {
		// Any stored value counts as unlocked; for a player named P and FirstBuy the key read is
		// P.Achievements.FirstBuy.
		return this.plugin.getConfig().get(player.getName() + ".Achievements." + achievement.getName()) != null;
	}
	
	public void giveAchievement(Player player, Achievements achievement) {		
		// This guard limits rewards to the first unlock, and the flag is saved before the player
		// is told.
		if(!hasAchievement(player, achievement)) {
			this.plugin.getConfig().set(player.getName() + ".Achievements." + achievement.getName(), true);
			this.plugin.saveConfig();
			player.sendMessage("§6You have unlocked the achievement '§b" + achievement.getName() + "§6'.");
			player.sendMessage("§a§l-> §6" + achievement.getText());
			player.giveExp(achievement.getExp());
			player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
		}
	}
}
