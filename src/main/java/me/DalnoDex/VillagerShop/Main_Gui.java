/*
 * Builds a 45-slot main menu of shop icons and handles clicks in it, sending each icon to the
 * sub-menu built by another GUI class and granting a one-time achievement on the way. A click is
 * matched by stripping colour from the window title, then comparing the clicked item's material
 * and its exact coloured display name, so the names set in openShopMenu and tested in
 * onInventoryClick must stay identical. Achievements, coin balances and prices all live in the
 * plugin config. The static plugin field is set by the constructor, so the static helpers need an
 * instance created first.
 */
package me.DalnoDex.VillagerShop;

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
import org.bukkit.inventory.meta.SkullMeta;

public class Main_Gui
        implements Listener
{
    /**
     * Shared by every instance and by the static helpers; it stays null until the constructor
     * runs, and canAfford and tokenBal read the config through it.
     */
    static Main plugin;

    /**
     * Each new instance overwrites the shared static reference.
     */
    public Main_Gui(Main plugin)
    {
        Main_Gui.plugin = plugin;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e)
    {
        if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Villager Shop")) {
            return;
        }
        Player p = (Player)e.getWhoClicked();
        // Cancelling before any branch means the player can never take or move an icon, whichever
        // branch runs or if none matches.
        e.setCancelled(true);

        // Clicks on empty slots or outside the window give no item, and every check below reads
        // the item's display name, so they return here, as do unnamed items.
        if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType() == Material.AIR) || (e.getCurrentItem().getItemMeta().getDisplayName() == null)) {
            e.setCancelled(true);
            return;
        }
        // The name test ignores case but keeps colour codes, so an item named Local Shop without
        // the gold prefix does not match. The current view is closed before the sub-menu opens,
        // and giveAchievement only rewards the first visit.
        if ((e.getCurrentItem().getType() == Material.WORKBENCH) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Local Shop")))
        {
            e.getWhoClicked().closeInventory();
            p.openInventory(Own_Gui.openGui(p));
            giveAchievement(p.getPlayer(), Achievements.LocalShop);
            p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);

            e.setCancelled(true);
        }

        // The branches are separate ifs rather than else-ifs, but each needs a different material,
        // so at most one runs per click.
        if ((e.getCurrentItem().getType() == Material.DIAMOND_PICKAXE) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Tools Shop")))
        {
            e.getWhoClicked().closeInventory();
            p.openInventory(Tool_Gui.openToolMenu(p));
            giveAchievement(p.getPlayer(), Achievements.ToolShop);

            p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);

            e.setCancelled(true);
        }

        // This entry only closes the menu and shows an error message with a refusal sound; it
        // opens nothing and grants no achievement.
        if ((e.getCurrentItem().getType() == Material.OBSIDIAN) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Block Shop")))
        {
            e.getWhoClicked().closeInventory();

            p.sendMessage(ChatColor.RED + "ERROR!" + ChatColor.GRAY + " This shop is coming soon.");
            p.playSound(p.getLocation(), Sound.VILLAGER_NO, 10.0F, 30.0F);

            e.setCancelled(true);
        }

        // The stats head grants no achievement, and its expected name carries the gray and bold
        // prefix used when the head is built.
        if ((e.getCurrentItem().getType() == Material.SKULL_ITEM) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY + "" + ChatColor.BOLD + "Your Stats/Achievements")))
        {
            e.getWhoClicked().closeInventory();

            p.openInventory(Stats_Gui.openStatsMenu(p));
            p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);

            e.setCancelled(true);
        }

        if ((e.getCurrentItem().getType() == Material.APPLE) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Food Shop")))
        {
            e.getWhoClicked().closeInventory();
            p.openInventory(Food_Gui.openFoodMenu(p));
            giveAchievement(p.getPlayer(), Achievements.FoodShop);

            p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);

            e.setCancelled(true);
        }

        if ((e.getCurrentItem().getType() == Material.EXP_BOTTLE) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Enchantment Shop")))
        {
            e.getWhoClicked().closeInventory();
            p.openInventory(Enchantment_Gui.openEnchantMenu(p));
            giveAchievement(p.getPlayer(), Achievements.EnchantmentShop);

            p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);

            e.setCancelled(true);
        }

        if ((e.getCurrentItem().getType() == Material.DIAMOND_CHESTPLATE) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Armor Shop")))
        {
            e.getWhoClicked().closeInventory();
            p.openInventory(Armor_Gui.openArmorMenu(p));
            giveAchievement(p.getPlayer(), Achievements.ArmorShop);
            p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);

            e.setCancelled(true);
        }

        if ((e.getCurrentItem().getType() == Material.EMERALD_ORE) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Ore Shop")))
        {
            e.getWhoClicked().closeInventory();
            p.openInventory(Ore_Gui.openOreMenu(p));
            giveAchievement(p.getPlayer(), Achievements.OreShop);

            p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);

            e.setCancelled(true);
        }

        if ((e.getCurrentItem().getType() == Material.WHEAT) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Farm Shop")))
        {
            e.getWhoClicked().closeInventory();
            p.openInventory(Farm_Gui.openFarmMenu(p));
            giveAchievement(p.getPlayer(), Achievements.FarmShop);

            p.playSound(p.getLocation(), Sound.CLICK, 10.0F, 30.0F);

            e.setCancelled(true);
        }
    }

    /**
     * Opens the menu for the player itself before returning it. Slots count from 0 in rows of 9:
     * slot 13 is row 1, column 4 (the centre); 21 to 23 are the middle three of row 2; 29 to 33
     * are the middle five of row 3.
     */
    public static Inventory openShopMenu(Player p)
    {
        Inventory inv = Bukkit.createInventory(null, 45, ChatColor.WHITE + "" + ChatColor.BOLD + "Villager Shop");

        ItemStack local = new ItemStack(Material.WORKBENCH, 1);
        ItemMeta localMeta = local.getItemMeta();
        localMeta.setDisplayName(ChatColor.GOLD + "Local Shop");
        localMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to open the Local Shop" }));
        local.setItemMeta(localMeta);
        inv.setItem(13, local);

        ItemStack tools = new ItemStack(Material.DIAMOND_PICKAXE, 1);
        ItemMeta toolsMeta = tools.getItemMeta();
        toolsMeta.setDisplayName(ChatColor.GOLD + "Tools Shop");
        toolsMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to open the Tool Shop" }));
        tools.setItemMeta(toolsMeta);
        inv.setItem(21, tools);

        ItemStack blocks = new ItemStack(Material.OBSIDIAN, 1);
        ItemMeta blocksMeta = blocks.getItemMeta();
        blocksMeta.setDisplayName(ChatColor.GOLD + "Block Shop");
        blocksMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to open the Block Shop" }));
        blocks.setItemMeta(blocksMeta);
        inv.setItem(22, blocks);

        // Damage value 3 picks the player-head form of the skull item, and setOwner makes it show
        // the viewer's own skin.
        ItemStack stats = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
        SkullMeta statsMeta = (SkullMeta)stats.getItemMeta();
        statsMeta.setOwner(p.getName());
        statsMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "Your Stats/Achievements");
        statsMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "" + ChatColor.BOLD + "Click To open the Stats Gui." }));
        stats.setItemMeta(statsMeta);
        inv.setItem(31, stats);

        ItemStack food = new ItemStack(Material.APPLE, 1);
        ItemMeta foodMeta = food.getItemMeta();
        foodMeta.setDisplayName(ChatColor.GOLD + "Food Shop");
        foodMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to open the Food Shop" }));
        food.setItemMeta(foodMeta);
        inv.setItem(23, food);

        ItemStack armor = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
        ItemMeta armorMeta = armor.getItemMeta();
        armorMeta.setDisplayName(ChatColor.GOLD + "Armor Shop");
        armorMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to open the Armor Shop" }));
        armor.setItemMeta(armorMeta);
        inv.setItem(30, armor);

        ItemStack ore = new ItemStack(Material.EMERALD_ORE, 1);
        ItemMeta oreMeta = ore.getItemMeta();
        oreMeta.setDisplayName(ChatColor.GOLD + "Ore Shop");
        oreMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to open the Ore Shop" }));
        ore.setItemMeta(oreMeta);
        inv.setItem(32, ore);

        ItemStack enchant = new ItemStack(Material.EXP_BOTTLE, 1);
        ItemMeta enchantMeta = enchant.getItemMeta();
        enchantMeta.setDisplayName(ChatColor.GOLD + "Enchantment Shop");
        enchantMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to open the Enchantment Shop" }));
        enchant.setItemMeta(enchantMeta);
        inv.setItem(29, enchant);

        ItemStack farm = new ItemStack(Material.WHEAT, 1);
        ItemMeta farmMeta = farm.getItemMeta();
        farmMeta.setDisplayName(ChatColor.GOLD + "Farm Shop");
        farmMeta.setLore(Arrays.asList(new String[] { ChatColor.GRAY + "Click to open the Farm Shop" }));
        farm.setItemMeta(farmMeta);
        inv.setItem(33, farm);

        p.openInventory(inv);

        return inv;
    }

    /**
     * Any non-null value at the path counts as unlocked. For a player named Sam and an achievement
     * whose getName is X, the key is "Sam.Achievements.X".
     */
    public boolean hasAchievement(Player player, Achievements achievement)
    {
        return plugin.getConfig().get(player.getName() + ".Achievements." + achievement.getName()) != null;
    }

    /**
     * The flag is written and saved to disk before the rewards, so the message, experience and
     * sound come only on the first call; later calls find the key and do nothing.
     */
    public void giveAchievement(Player player, Achievements achievement)
    {
        if (!hasAchievement(player, achievement)) {
            plugin.getConfig().set(player.getName() + ".Achievements." + achievement.getName(), true);
            plugin.saveConfig();

            // The § sequences are Minecraft formatting codes: §6 gold, §b aqua, §a green, §l bold.
            player.sendMessage("§6You have unlocked the achievement '§b" + achievement.getName() + "§6'.");
            player.sendMessage("§a§l-> §6" + achievement.getText());
            player.giveExp(achievement.getExp());
            player.playSound(player.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
        }
    }

    /**
     * firstEmpty gives -1 only when no storage slot is free, so this is true just when every slot
     * holds an item.
     */
    public static boolean fullInv(Player p)
    {
        if (p.getInventory().firstEmpty() == -1) {
            return true;
        }
        return false;
    }

    /**
     * Compares the balance at "<name>.shopcoins" with the price at "Shop.<slot>.Price"; getInt
     * yields 0 for a missing path. A balance equal to the price counts as affordable: balance 50
     * and price 50 gives true, balance 40 and price 50 gives false, and a player with no balance
     * can afford a slot with no price.
     */
    public static boolean canAfford(Player p, int slot)
    {
        if (plugin.getConfig().getInt(p.getName() + ".shopcoins") >= plugin.getConfig().getInt("Shop." + slot + ".Price")) {
            return true;
        }
        return false;
    }

    /**
     * True only when parseInt accepts the text: "-12" passes, while "12.5", "" and "3000000000"
     * (beyond int range) fail. A null argument also throws NumberFormatException and so returns
     * false.
     */
    public static boolean isInt(String value)
    {
        try
        {
            Integer.parseInt(value);

            return true;
        }
        catch (NumberFormatException ex) {}
        return false;
    }

    /**
     * Reads the same key canAfford compares, giving 0 when the player has no balance stored.
     */
    public static int tokenBal(Player p)
    {
        return plugin.getConfig().getInt(p.getName() + ".shopcoins");
    }
}
