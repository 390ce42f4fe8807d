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

/**
 * Listener and builder for the "Your Stats" menu, which shows achievement state per player from
 * the main config.
 */
public class Stats_Gui implements Listener {

	static Main plugin;
	public Stats_Gui(Main plugin) {
        Stats_Gui.plugin = plugin;
	}
 
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) throws IOException {
        // The title is compared with colours stripped, matching the gold, bold title built in
        // openStatsMenu.
        if (!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Your Stats")) return;
        Player p = (Player) e.getWhoClicked();
        // Cancelled before any other check, so no item can be moved in this menu.
        e.setCancelled(true);
        if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType() == Material.AIR) || (e.getCurrentItem().getItemMeta().getDisplayName() == null)) {
            e.setCancelled(true);
            return;
        }
 
        if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {
        	// Only a skull with exactly this grey, bold name leads back to the shop menu; the name
        	// must match what Main_Gui puts on it.
        	if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GRAY+""+ChatColor.BOLD+"Your ShopCoins")){
        		e.getWhoClicked().closeInventory();
        		p.openInventory(Main_Gui.openShopMenu(p));
        		p.playSound(p.getLocation(), Sound.CLICK, 10, 30);	
        		e.setCancelled(true);
        		return;
        		}       	
		}
    }
    public static Inventory openStatsMenu(Player p){
        // 36 slots make four rows of nine.
        Inventory inv = Bukkit.createInventory(null, 36, "" + ChatColor.GOLD + ChatColor.BOLD + "Your Stats");
        
        // Glass pane data 10 forms a frame: the top and bottom rows fully, plus slots 9, 17, 18
        // and 26 on the sides.
        ItemStack Bal1 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)10);
        ItemMeta BalArmorMeta1 = Bal1.getItemMeta();
        BalArmorMeta1.setDisplayName(ChatColor.GRAY + " ");
        Bal1.setItemMeta(BalArmorMeta1);
        inv.setItem(0, Bal1);
        inv.setItem(1, Bal1);
        inv.setItem(2, Bal1);
        inv.setItem(3, Bal1);
        inv.setItem(4, Bal1);
        inv.setItem(5, Bal1);
        inv.setItem(6, Bal1);
        inv.setItem(7, Bal1);
        inv.setItem(8, Bal1);
        inv.setItem(9, Bal1);
        inv.setItem(17, Bal1);
        inv.setItem(18, Bal1);
        inv.setItem(26, Bal1);
        inv.setItem(27, Bal1);
        inv.setItem(28, Bal1);
        inv.setItem(29, Bal1);
        inv.setItem(30, Bal1);
        inv.setItem(31, Bal1);
        inv.setItem(32, Bal1);
        inv.setItem(33, Bal1);
        inv.setItem(34, Bal1);
        inv.setItem(35, Bal1);
        
    // Clay data 14 marks a locked achievement and data 13 an unlocked one. The locked items are
    // built first, and each pair is then chosen per slot.
    ItemStack is = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta meta = is.getItemMeta();
    meta.setDisplayName(ChatColor.RED + "ToolShop Achievement");
    meta.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    is.setItemMeta(meta);
    
    ItemStack h = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta meth = h.getItemMeta();
    meth.setDisplayName(ChatColor.RED + "FarmShop Achievement");
    meth.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    h.setItemMeta(meth);
    
    ItemStack is1 = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta meta1 = is1.getItemMeta();
    meta1.setDisplayName(ChatColor.RED + "OreShop Achievement");
    meta1.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    is1.setItemMeta(meta1);
    
    ItemStack v = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta metv = v.getItemMeta();
    metv.setDisplayName(ChatColor.RED + "ArmorShop Achievement");
    metv.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    v.setItemMeta(metv);
    
    ItemStack c = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta metac = c.getItemMeta();
    metac.setDisplayName(ChatColor.RED + "EnchantmentShop Achievement");
    metac.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    c.setItemMeta(metac);
    
    ItemStack iss = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta metads = iss.getItemMeta();
    metads.setDisplayName(ChatColor.RED + "FoodShop Achievement");
    metads.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    iss.setItemMeta(metads);
    
    ItemStack ids = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta metda = ids.getItemMeta();
    metda.setDisplayName(ChatColor.RED + "BlockShop Achievement");
    metda.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"(Coming Soon)"));
    ids.setItemMeta(metda);
    
    ItemStack isf = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta metfa = isf.getItemMeta();
    metfa.setDisplayName(ChatColor.RED + "NPCClick Achievement");
    metfa.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    isf.setItemMeta(metfa);
    
    ItemStack ias = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta metaad = ias.getItemMeta();
    metaad.setDisplayName(ChatColor.RED + "FirstBuy Achievement");
    metaad.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    ias.setItemMeta(metaad);
    
    ItemStack iqs = new ItemStack(Material.STAINED_CLAY, 1, (short)14);
    ItemMeta metqa = iqs.getItemMeta();
    metqa.setDisplayName(ChatColor.RED + "LocalShop Achievement");
    metqa.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.RED+"NOT UNLOCKED YET!"));
    iqs.setItemMeta(metqa);
    
    ItemStack lel = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metas1 = lel.getItemMeta();
    metas1.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metas1.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"ToolShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    lel.setItemMeta(metas1);
    
    // getBoolean gives false for a missing path, so a player with no entry sees the locked item.
    // The row of slots 10 to 16 holds the shop achievements, and slots 21 to 23 hold the others.
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.ToolShop")){
    	inv.setItem(10, is);
    }else{
    	inv.setItem(10, lel);
    }
    
    ItemStack g = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metag = g.getItemMeta();
    metag.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metag.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"FarmShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    g.setItemMeta(metag);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.FarmShop")){
    	inv.setItem(11, h);
    }else{
    	inv.setItem(11, g);
    }
    
    ItemStack q = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metaq = q.getItemMeta();
    metaq.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metaq.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"OreShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    q.setItemMeta(metaq);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.OreShop")){
    	inv.setItem(12, is1);
    }else{
    	inv.setItem(12, q);
    }
    
    ItemStack w = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metaw = w.getItemMeta();
    metaw.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metaw.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"ArmorShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    w.setItemMeta(metaw);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.ArmorShop")){
    	inv.setItem(13, v);
    }else{
    	inv.setItem(13, w);
    }
    
    ItemStack a = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metaa = a.getItemMeta();
    metaa.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metaa.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"EnchantmentShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    a.setItemMeta(metaa);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.EnchantmentShop")){
    	inv.setItem(14, c);
    }else{
    	inv.setItem(14, a);
    }
    
    ItemStack s = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metas = s.getItemMeta();
    metas.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metas.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"FoodShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    s.setItemMeta(metas);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.FoodShop")){
    	inv.setItem(15, iss);
    }else{
    	inv.setItem(15, s);
    }
    
    ItemStack d = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metad = d.getItemMeta();
    metad.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metad.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"BlockShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    d.setItemMeta(metad);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.BlockShop")){
    	inv.setItem(16, ids);
    }else{
    	inv.setItem(16, d);
    }
    
    ItemStack f = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metaf = f.getItemMeta();
    metaf.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metaf.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"NPCClick", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"150 EXP"));
    f.setItemMeta(metaf);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.NPCClick")){
    	inv.setItem(23, isf);
    }else{
    	inv.setItem(23, f);
    }
    
    ItemStack z = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metaz = z.getItemMeta();
    metaz.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metaz.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"FirstBuy", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"250 EXP"));
    z.setItemMeta(metaz);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.FirstBuy")){
    	inv.setItem(22, ias);
    }else{
    	inv.setItem(22, z);
    }
    
    ItemStack x = new ItemStack(Material.STAINED_CLAY, 1, (short)13);
    ItemMeta metax = x.getItemMeta();
    metax.setDisplayName(ChatColor.GOLD + "You have unlocked this achievement");
    metax.setLore(Arrays.asList(ChatColor.GRAY+"Achievement: "+ChatColor.GOLD+"LocalShop", ChatColor.GRAY+"Reward: "+ChatColor.GOLD +"50 EXP"));
    x.setItemMeta(metax);
    
    if(!plugin.getConfig().getBoolean(p.getName()+".Achievements.LocalShop")){
    	inv.setItem(21, iqs);
    }else{
    	inv.setItem(21, x);
    }
    
    p.openInventory(inv);
    return inv;
    }
    
 // Check if a player has an achievement
    public boolean hasAchievement(Player player, Achievements achievement) {
       // Tests only that a value exists, so a stored false still counts as already had, while the
       // menu above shows it as locked.
       return plugin.getConfig().get(player.getName() +".Achievements."+ achievement.getName()) != null;
    }
 
    // Give a player an achievement
    public void giveAchievement(Player player, Achievements achievement) {
       if (!hasAchievement(player, achievement)) {
          // Saved right away so the unlock survives a restart; the reward below is given only once
          // because of the check above.
          plugin.getConfig().set(player.getName() +".Achievements."+ achievement.getName(), true);
          plugin.saveConfig();
          player.sendMessage("§6You have unlocked the achievement '§b"+ achievement.getName() +"§6'.");
          player.sendMessage("§a§l-> §6"+ achievement.getText());
          // The experience given comes from the enum value, separate from the reward text shown in
          // the menu lore.
          player.giveExp(achievement.getExp());
          player.playSound(player.getLocation(), Sound.LEVEL_UP, 1f, 1f);
       }
    }
}
