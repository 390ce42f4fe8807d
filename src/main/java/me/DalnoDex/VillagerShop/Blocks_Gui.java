/*
 * Builds and opens an 18-slot chest menu that offers ten blocks, reading each stack's size and
 * listed price from the shop config, with a back arrow in the last slot. As a listener it cancels
 * clicks in any inventory whose uncoloured title is Block Shop, so players cannot take the display
 * items. The menu builder is static but reads the static plugin field, which only the constructor
 * sets, so an instance must exist before any menu is opened.
 */
package me.DalnoDex.VillagerShop;

import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Blocks_Gui implements Listener {
	
	/**
	 * Shared by every instance and by the static builder; each new instance overwrites it.
	 */
	static Main plugin;
	
	public Blocks_Gui(Main instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) throws IOException {
		// Colour codes are stripped first because the menu title carries gold and bold codes; the
		// comparison also ignores case, so a Block Shop title in any colour or case is matched.
		if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Block Shop")) return;
	   
        Player player = (Player) e.getWhoClicked();
        // Cancelling before the item check keeps every click in this menu from moving items,
        // whichever branch follows.
        e.setCancelled(true);
	   
        // Returns when a real item was clicked; an empty or air slot falls through to the second
        // cancel, so both paths end cancelled.
        if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) return;
	   
        e.setCancelled(true);
	   
	}
	
	public static Inventory openBlockMenu(Player player) {
		// Two rows of nine give slots 0 to 17; goods fill slots 0 to 9, so the tenth item starts
		// the second row.
		Inventory inv = Bukkit.createInventory(null, 2*9, ChatColor.GOLD + "" + ChatColor.BOLD + "Block Shop");
		
		// getInt yields 0 for a missing key, so an absent Amount or Cost shows as 0 in the lore;
		// with Amount set to 64 the lore reads Click to Buy 64 Stone.
		int stoneAmount = plugin.getShopConfig().getInt("BlockShop.Stone.Amount");
		ItemStack stone = new ItemStack(Material.STONE, stoneAmount);
		ItemMeta stoneMeta = stone.getItemMeta();
		stoneMeta.setDisplayName(ChatColor.GOLD + "Stone");
		// The price line reads Cost separately from Amount; it is only displayed, as no payment is
		// taken in this class.
		stoneMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ stoneAmount +" Stone", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".Stone" + ".Cost")));
		stone.setItemMeta(stoneMeta);
		inv.setItem(0, stone);
		
		int grassAmount = plugin.getShopConfig().getInt("BlockShop.GrassBlock.Amount");
		ItemStack grass = new ItemStack(Material.GRASS, grassAmount);
		ItemMeta grassMeta = grass.getItemMeta();
		grassMeta.setDisplayName(ChatColor.GOLD + "Grass block");
		grassMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ grassAmount +" Grass Block", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".GrassBlock" + ".Cost")));
		grass.setItemMeta(grassMeta);
		inv.setItem(1, grass);
		
		
		int oakAmount = plugin.getShopConfig().getInt("BlockShop.Oaklog.Amount");
		ItemStack oakLog = new ItemStack(Material.LOG, oakAmount);
		ItemMeta oakLogMeta = oakLog.getItemMeta();
		oakLogMeta.setDisplayName(ChatColor.GOLD + "Oak log");
		oakLogMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ oakAmount +" Oak log", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".Oaklog" + ".Cost")));
		oakLog.setItemMeta(oakLogMeta);
		inv.setItem(2, oakLog);
		
		int spruceAmount = plugin.getShopConfig().getInt("BlockShop.Sprucelog.Amount");
		// The third argument is the item's data value, which picks the log variant named in the
		// display name; the oak stack above uses data value 0.
		ItemStack spruceLog = new ItemStack(Material.LOG, spruceAmount, (short) 1);
		ItemMeta spruceLogMeta = spruceLog.getItemMeta();
		spruceLogMeta.setDisplayName(ChatColor.GOLD + "Spruce log");
		spruceLogMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ spruceAmount +" Spruce log", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".Sprucelog" + ".Cost")));
		spruceLog.setItemMeta(spruceLogMeta);
		inv.setItem(3, spruceLog);
		
		int birchAmount = plugin.getShopConfig().getInt("BlockShop.Birchlog.Amount");
		ItemStack birchLog = new ItemStack(Material.LOG, birchAmount, (short) 2);
		ItemMeta birchLogMeta = birchLog.getItemMeta();
		birchLogMeta.setDisplayName(ChatColor.GOLD + "Birch log");
		birchLogMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ birchAmount +" Birch log", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".Birchlog" + ".Cost")));
		birchLog.setItemMeta(birchLogMeta);
		inv.setItem(4, birchLog);
		
		int jungleAmount = plugin.getShopConfig().getInt("BlockShop.Junglelog.Amount");
		ItemStack jungleLog = new ItemStack(Material.LOG, jungleAmount, (short) 3);
		ItemMeta jungleLogMeta = jungleLog.getItemMeta();
		jungleLogMeta.setDisplayName(ChatColor.GOLD + "Jungle log");
		jungleLogMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ jungleAmount +" Jungle log", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".Junglelog" + ".Cost")));
		jungleLog.setItemMeta(jungleLogMeta);
		inv.setItem(5, jungleLog);
		
		int sandAmount = plugin.getShopConfig().getInt("BlockShop.Sand.Amount");
		ItemStack sand = new ItemStack(Material.SAND, sandAmount);
		ItemMeta sandMeta = sand.getItemMeta();
		sandMeta.setDisplayName(ChatColor.GOLD + "Sand");
		sandMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ sandAmount +" Sand", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".Sand" + ".Cost")));
		sand.setItemMeta(sandMeta);
		inv.setItem(6, sand);
		
		int redSandAmount = plugin.getShopConfig().getInt("BlockShop.RedSand.Amount");
		// Same data-value choice as the logs: value 1 gives the red variant of sand named here.
		ItemStack redSand = new ItemStack(Material.SAND, redSandAmount, (short) 1);
		ItemMeta redSandMeta = redSand.getItemMeta();
		redSandMeta.setDisplayName(ChatColor.GOLD + "Red Sand");
		redSandMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ redSandAmount +" Red Sand", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".RedSand" + ".Cost")));
		redSand.setItemMeta(redSandMeta);
		inv.setItem(7, redSand);
		
		int woolAmount = plugin.getShopConfig().getInt("BlockShop.Wool.Amount");
		// No data value is passed, so this wool stack uses data value 0.
		ItemStack wool = new ItemStack(Material.WOOL, woolAmount);
		ItemMeta woolMeta = wool.getItemMeta();
		woolMeta.setDisplayName(ChatColor.GOLD + "Wool");
		woolMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ woolAmount +" Wool", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".Wool" + ".Cost")));
		wool.setItemMeta(woolMeta);
		inv.setItem(8, wool);
		
		int brickAmount = plugin.getShopConfig().getInt("BlockShop.Bricks.Amount");
		ItemStack brick = new ItemStack(Material.BRICK, brickAmount);
		ItemMeta brickMeta = brick.getItemMeta();
		brickMeta.setDisplayName(ChatColor.GOLD + "Bricks");
		brickMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to Buy "+ brickAmount +" Bricks", ChatColor.GRAY + "Price: " + ChatColor.GOLD + plugin.getShopConfig().getInt("BlockShop" + ".Bricks" + ".Cost")));
		brick.setItemMeta(brickMeta);
		inv.setItem(9, brick);
		
		ItemStack backArrow = new ItemStack(Material.ARROW, 1);
        ItemMeta backArrowMeta = backArrow.getItemMeta();
        backArrowMeta.setDisplayName(ChatColor.GOLD + "Back to main menu");
        backArrowMeta.setLore(Arrays.asList(ChatColor.GRAY + "Click to go back to the Main Menu!"));
        backArrow.setItemMeta(backArrowMeta);
        // Slot 17 is the last of the 18, bottom right; clicking it does nothing in this class,
        // since the handler only cancels.
        inv.setItem(17, backArrow);
		
		// The menu is opened for the player before being returned, so callers need not open it
		// again.
		player.openInventory(inv);
		return inv;
		
	}
}
