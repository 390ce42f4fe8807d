/*
 * Runs a Bukkit plugin that places villager shop NPCs and opens a shop menu when a player
 * right-clicks a matching villager. On enable it checks for a Vault economy provider,
 * HolographicDisplays and Citizens, in that order, and turns itself off at the first one it cannot
 * find. After those checks it stores itself in the static instance fields and registers the GUI
 * listeners and itself. Shop villagers are kept in config.yml as an NPC-List of names plus one
 * top-level section per name holding the Citizens NPC id, location and a spawn counter. A separate
 * shop.yml is loaded lazily and layered over the copy bundled in the jar.
 */
package me.DalnoDex.VillagerShop;

import com.gmail.filoghost.holograms.api.HolographicDisplaysAPI;
import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	public HashMap<String, Hologram> boards = new HashMap<String, Hologram>();
	/**
	 * Stays null until onEnable builds it, which happens after this class is registered as a
	 * listener; onInteract calls it on every matching villager click.
	 */
	AchievementClass achievementClass = null;
	Logger logger = Logger.getLogger("Minecraft");
	
	/**
	 * Null until getShopConfig or reloadShopConfig loads shop.yml; while it or shopConfigFile is
	 * null, saveShopConfig writes nothing.
	 */
	private FileConfiguration ShopConfig = null;
	private File shopConfigFile = null;
	
	/**
	 * Both this field and mainInstance are set to the running plugin in onEnable; the delete
	 * subcommand passes this field to HologramsAPI and the stats subcommand reads the config
	 * through it.
	 */
	public static Main plugin;
	private static Main mainInstance;
	
	ArrayList<String> AllowedState;

	/**
	 * Filled by setupEconomy and handed out by getEcon; it stays null if no economy provider was
	 * found.
	 */
	public static Economy econ = null;
	
	public void onEnable(){
		
		// Each failed dependency check disables the plugin and returns. Nothing later in this
		// method runs, so the instance fields stay unset and no listeners are registered.
		if(!setupEconomy() ) {
            getLogger().severe(String.format("[%s] - Disabled due to no Vault dependency found!", getDescription().getName()));
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        
		if(holographicDisplaysMissing()){
			getLogger().severe(ChatColor.RED + "Can't found HolographicDisplays plugin! Stopping Plugin!");
            getServer().getPluginManager().disablePlugin(this);
            return;
		}
		if(citizensMissing()){
			getLogger().severe(ChatColor.RED + "Can't found Citizens plugin! Stopping Plugin!");
            getServer().getPluginManager().disablePlugin(this);
            return;
		}
		
		Bukkit.getServer().getConsoleSender().sendMessage("");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "==============================");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "   Villager Shop Enabled!   ");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "        By: ShopMaker    ");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "==============================");
		Bukkit.getServer().getConsoleSender().sendMessage("");
		
		// The instance fields are set only after all three dependency checks have passed, so
		// getInstance returns null on a server where the plugin disabled itself.
		mainInstance = this;
		plugin = this;
		
        PluginManager pm = getServer().getPluginManager();
	    pm.registerEvents(new Main_Gui(this), this);
	    pm.registerEvents(new Stats_Gui(this), this);
	    pm.registerEvents(new Tool_Gui(this), this);
	    pm.registerEvents(new Food_Gui(this), this);
	    pm.registerEvents(new Farm_Gui(this), this);
	    pm.registerEvents(new Ore_Gui(this), this);
	    pm.registerEvents(new Armor_Gui(this), this);
	    pm.registerEvents(new Enchantment_Gui(this), this);
	    pm.registerEvents(new Blocks_Gui(this), this);
	    pm.registerEvents(new Own_Gui(this), this);
	    pm.registerEvents(new Utils(this), this);
	    // Registers this class so that onInteract receives villager clicks.
	    Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		achievementClass = new AchievementClass(this);
		
		
		// saveShopConfig writes only if shop.yml was already loaded, and saveDefaultConfig writes
		// the bundled config.yml only when no file exists yet.
		saveShopConfig();
		saveDefaultConfig();
	}
	
	

	/**
	 * Returns true only when the Vault plugin is loaded, an Economy service is registered and that
	 * registration yields a non-null provider, which is kept in econ.
	 */
	private boolean setupEconomy() {
        if(getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }

        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager()
                .getRegistration(Economy.class);

        if(rsp == null) {
            return false;
        }

        econ = rsp.getProvider();

        if(econ != null) {
            return true;
        }

        return false;
    }

	private boolean citizensMissing() {
		
		if(getServer().getPluginManager().getPlugin("Citizens") == null) {
            return true;
        }
                   
		return false;
	}
	

	/**
	 * Saves shop.yml only if it was loaded during this run; otherwise saveShopConfig returns
	 * without writing.
	 */
	public void onDisable(){
		
		Bukkit.getServer().getConsoleSender().sendMessage("");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "==============================");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "   Villager Shop Disabled!   ");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "        By: ShopMaker    ");
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "==============================");
		Bukkit.getServer().getConsoleSender().sendMessage("");
		
		saveShopConfig();
		getShopConfig().options().copyDefaults(true);
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();

	}
	
	 public static Economy getEcon() {
	        return econ;
	 }
	
	private boolean holographicDisplaysMissing() {
		
		if(getServer().getPluginManager().getPlugin("HolographicDisplays") == null) {
            return true;
        }
		
		return false;
	}
	
	
	/**
	 * Resolves shop.yml in the data folder once, then rereads it from disk. If the jar bundles a
	 * shop.yml, that copy becomes the defaults, so keys missing on disk are read from it.
	 */
	public void reloadShopConfig(){
		if (shopConfigFile == null){
			shopConfigFile = new File(getDataFolder(), "shop.yml");
		}
		ShopConfig = YamlConfiguration.loadConfiguration(shopConfigFile);
		InputStream defConfigStream = this.getResource("shop.yml");
		if(defConfigStream != null){
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			ShopConfig.setDefaults(defConfig);
		}
	}
	
	/**
	 * Loads shop.yml on first use, so callers never get null from this method.
	 */
	public FileConfiguration getShopConfig(){
		if(ShopConfig == null){
			reloadShopConfig();
		}
		return ShopConfig;
	}
	/**
	 * A failed write is only logged at info level. Callers are never told the save did not happen.
	 */
	public void saveShopConfig(){
		if(ShopConfig == null || shopConfigFile == null){
			return;
		}
		try{
			getShopConfig().save(shopConfigFile);
		} catch (IOException ex){
			logger.info("[VillagerShop] Couldn't save shop.yml!");
		}
	}
	
	/**
	 * Copies the default values into the live config before saving, so keys missing from
	 * config.yml are written with their bundled values.
	 */
	public void registerConfig(){
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e){
		Player p = e.getPlayer();

		if(e.getRightClicked() instanceof Villager){
			 Villager v = (Villager) e.getRightClicked();
			e.setCancelled(true);
			
			// The null check keeps unnamed villagers from reaching equalsIgnoreCase.
			if(v.getCustomName() != null && v.getCustomName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', getConfig().getString("VillagerShop.Name.Villager")))){
				achievementClass.giveAchievement(p, Achievements.NPCClick);
				p.openInventory(Main_Gui.openShopMenu(p));
			}
		}
	}
	
	/**
	 * Any existing top-level key counts as a taken name, including sections like NPC-List or
	 * VillagerShop. The dot check comes after that test because config paths treat a dot as a
	 * separator: a.b would become a nested section. The steps run in a set order: append the name
	 * to NPC-List, spawn the NPC, record its id and location, then bump the counter.
	 */
	public void spawnVillager(Player p, String name){
		if(!getConfig().contains(name)){
			if(name.contains(".")){
				p.sendMessage(Utils.prefix() + ChatColor.RED + "Sorry! " + ChatColor.GRAY + "You are not allowed to use . in a Villagers name.");
				return;
			}
			//======================================NPC Settings===========================================================
			
			List<String> list = getConfig().getStringList("NPC-List");
			// The changed list is set back under NPC-List so the new name is stored.
			list.add(name);
			getConfig().set("NPC-List", list);
			saveConfig();
			// to find the registry for all available and active citizen NPCs
			NPCRegistry registry = CitizensAPI.getNPCRegistry();
			// create a villager NPC carrying the configured villager name
			
			NPC npc = registry.createNPC(EntityType.VILLAGER, ChatColor.translateAlternateColorCodes('&', getConfig().getString("VillagerShop.Name.Villager")));
			// Each NPC gets the configured villager name as its display name, not the name
			// argument, which serves only as the config key. That shared display name is what
			// onInteract compares against.
			npc.spawn(p.getLocation());		 
			// Keeps the Citizens id of the NPC with its config entry; removeVillager despawns and
			// destroys that one.
			getConfig().set(name + ".NPC", npc.getId());
			//========================================Config Settings=======================================================
			getConfig().set(name + ".Location.world", p.getLocation().getWorld().getName());
			// Stores the raw double coordinates and the world name. Yaw and pitch are not kept.
			getConfig().set(name + ".Location.x", p.getLocation().getX());
			getConfig().set(name + ".Location.y", p.getLocation().getY());
			getConfig().set(name + ".Location.z", p.getLocation().getZ());
			saveConfig();
			
			p.sendMessage(Utils.prefix() + ChatColor.GREEN + "Succesfully! " + ChatColor.GRAY + "You created the Villager: " + "(" + name + ")" );
			// A fresh section has no Spawned value, so the default 0 plus one leaves it at 1 after
			// creation.
			getConfig().set(name + ".Spawned", getConfig().getInt(name + ".Spawned", 0) + 1);
			saveConfig();
		}
		else {
			p.sendMessage(Utils.prefix() + ChatColor.RED + "Sorry! " + ChatColor.GRAY + "You cant create Villagers with the same names!");
		}
	}

	public static Main getInstance(){
		return mainInstance;
	}

	public void removeVillager(Player p, String name){
		// Same dot rule as spawnVillager. A dotted name could never have been stored as one
		// top-level key, so it is reported as unregistered.
		if(name.contains(".")){
			p.sendMessage(Utils.prefix() + ChatColor.RED + "Sorry! " + ChatColor.GRAY + "This Villager is not registerd.");
			return;
		}
		
		// Only names that /vs create put in NPC-List are villagers; any other section stays.
		if(getConfig().getStringList("NPC-List").contains(name)){
			// The id has to be read before the next step clears the whole section that holds it.
			int npcId = getConfig().getInt(name + ".NPC");
			// Setting a path to null removes the whole section for this name, including its
			// Location, Spawned and NPC children.
			getConfig().set(name, null);
			saveConfig(); 
			getConfig().set(name + "Location", null);
			saveConfig();
			// List.remove drops only the first matching entry, so a name stored twice leaves one
			// copy behind.
			List<String> list = getConfig().getStringList("NPC-List");
			list.remove(name);
			getConfig().set("NPC-List", list);
			saveConfig();
			
			// Looks up the NPC by the id kept with this name's config entry; one that no longer
			// exists has nothing left to remove.
			NPC npcToDestroy = CitizensAPI.getNPCRegistry().getById(npcId);
			if(npcToDestroy != null){
				npcToDestroy.despawn();
				npcToDestroy.destroy();
			}
			p.sendMessage(Utils.prefix() + ChatColor.GREEN + "Succesfully! " + ChatColor.GRAY + "You removed the Villager from the Config! " + "(" + name + ")" );
		}
		else{
			p.sendMessage(Utils.prefix() + ChatColor.RED + "Sorry! " + ChatColor.GRAY + "This Villager is not registerd.");
		}
	}
	
	/**
	 * Makes this class the executor of the villagershop command of the given plugin and sets vs
	 * and villagershop as its aliases.
	 */
	public void CommandManager(Plugin plugin) {
		plugin.getServer().getPluginCommand("villagershop").setExecutor(this);
		String[] aliases = new String[]{ "vs", "villagershop" };
		plugin.getServer().getPluginCommand("villagershop").setAliases(Arrays.asList(aliases));
		
	}

	/**
	 * Overwrites a fixed pattern of blocks around the block the location falls in. It does not
	 * check what was there before or whether the spot is clear. A player standing at block
	 * 100,64,200 gets a workbench at 98,64,200, a furnace at 102,64,200, and a slab counter row
	 * along z 201 running from x 100 to 102.
	 */
	public void spawnMarket(Location l){
		int x = l.getBlockX();
		int y = l.getBlockY();
		int z = l.getBlockZ();
		World world = l.getWorld();
		world.getBlockAt(x, y, z+1).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x+1, y, z+1).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x+2, y, z+1).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x+2, y+2, z+1).setType(Material.FENCE);
		world.getBlockAt(x+2, y+1, z+1).setType(Material.FENCE);
		world.getBlockAt(x+2, y+1, z+4).setType(Material.FENCE);
		world.getBlockAt(x-2, y+1, z+4).setType(Material.FENCE);
		world.getBlockAt(x-2, y+2, z+4).setType(Material.FENCE);
		world.getBlockAt(x+2, y, z+2).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x+2, y, z+3).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x+2, y, z+4).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x+1, y, z+4).setType(Material.FENCE_GATE);
		world.getBlockAt(x-1, y, z+1).setType(Material.FENCE_GATE);
		world.getBlockAt(x-2, y, z+1).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x-2, y+1, z+1).setType(Material.FENCE);
		world.getBlockAt(x-2, y, z+2).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x-2, y, z+3).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x-2, y, z+4).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x-1, y, z+4).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x, y, z+4).setType(Material.WOOD_DOUBLE_STEP);
		world.getBlockAt(x-2, y, z).setType(Material.WORKBENCH);
		world.getBlockAt(x+2, y, z).setType(Material.FURNACE);
		world.getBlockAt(x+3, y, z).setType(Material.LOG);
		world.getBlockAt(x+5, y, z).setType(Material.LOG);
		world.getBlockAt(x+3, y, z-1).setType(Material.WORKBENCH);
		world.getBlockAt(x+4, y, z-1).setType(Material.LOG);
		world.getBlockAt(x+4, y+1, z-1).setType(Material.TRAPPED_CHEST);
		world.getBlockAt(x+4, y+1, z).setType(Material.LOG);
		world.getBlockAt(x+4, y, z).setType(Material.LOG);
		world.getBlockAt(x+5, y, z).setType(Material.LOG);
		world.getBlockAt(x+4, y+2, z).setType(Material.ANVIL);
		world.getBlockAt(x+4, y, z-2).setType(Material.WORKBENCH);
		world.getBlockAt(x-2, y, z-1).setType(Material.FURNACE);
		world.getBlockAt(x-2, y+1, z).setType(Material.WOOL);
		world.getBlockAt(x-3, y+1, z).setType(Material.WOOL);
	}
	
	/**
	 * Each subcommand is tested on its own, not in an else-chain. The argument must equal a
	 * subcommand's name, ignoring case, so one argument runs at most one of them.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
			// Only players get the help text; a console sender matches nothing here and gets no
			// reply.
			if (args.length == 1 && args[0].equalsIgnoreCase("help") && sender instanceof Player){
				Player p = (Player) sender;
				p.sendMessage(ChatColor.GRAY + "                                                                                                        ");
				p.sendMessage(ChatColor.LIGHT_PURPLE + "-=-=-=-=-=-=-=-=[" + ChatColor.GREEN + "Villager Shop" + ChatColor.LIGHT_PURPLE + "]=-=-=-=-=-=-=-=-"); 
				p.sendMessage(ChatColor.AQUA + "                Version: 1.9.8                  ");
				p.sendMessage(ChatColor.GREEN + "/vs reload " + ChatColor.GRAY + " for reload the all the config files!");
				p.sendMessage(ChatColor.GREEN + "/vs list " + ChatColor.GRAY + "To see every Villager Shop NPC that you have created!");
				p.sendMessage(ChatColor.GREEN + "/vs stats " + ChatColor.GRAY + " Spawns an Hologram with stats!");
				p.sendMessage(ChatColor.GREEN + "/vs delete " + ChatColor.GRAY + " to remove the stats");
				p.sendMessage(ChatColor.GREEN + "/vs create <name> "+ ChatColor.GRAY + " to create a Villager Shop!");
				p.sendMessage(ChatColor.GREEN + "/vs remove <name> "+ ChatColor.GRAY + " To remove a Villager Shop from the config");
				p.sendMessage(ChatColor.GREEN + "/vs shop " + ChatColor.GRAY + " Opens the villager shop!");
				p.sendMessage(ChatColor.LIGHT_PURPLE + "-=-=-=-=-=-=-=-=[" + ChatColor.GREEN + "Villager Shop" + ChatColor.LIGHT_PURPLE + "]=-=-=-=-=-=-=-=-"); 
			}
			// A player without villagershop.market gets no message at all.
			if(args.length == 1 && args[0].equalsIgnoreCase("market") && sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("villagershop.market")){
					spawnMarket(p.getLocation());
					p.sendMessage(Utils.prefix() + ChatColor.GREEN + "Succesfully! " + ChatColor.GRAY + " Spawned a market");
				}
			}
			
			// Prints the names in stored order. An empty NPC-List prints nothing.
			if (args.length == 1 && args[0].equalsIgnoreCase("list") && sender instanceof Player){
				Player p = (Player) sender;
				
				if(p.hasPermission("villagershop.list")){
					List<String> list = getConfig().getStringList("NPC-List");
					for(String s : list){
						p.sendMessage(ChatColor.GRAY + "- " + ChatColor.GREEN + s);
					}
				}
			}
			
			if(args.length == 1 && args[0].equalsIgnoreCase("delete") && sender instanceof Player) {
				Player p = (Player) sender;
				
				if(p.hasPermission("villagershop.remove.stats")) {
				for (Hologram hologram : HologramsAPI.getHolograms(plugin)) {
		            // The player's location is reread on each pass, but it does not change during
		            // the loop.
		            Location playerLoc = p.getLocation();
		            Location hologramLoc = hologram.getLocation();
		            // Only holograms owned by this plugin, in the player's world and closer than 10
		            // blocks to the player are deleted.
		            if(playerLoc.getWorld().equals(hologramLoc.getWorld()) && playerLoc.distance(hologramLoc) < 10) 
		                hologram.delete();
		        }
				// The confirmation is sent even when no hologram was close enough to delete.
				p.sendMessage(Utils.prefix() + Methods.Format(getConfig().getString("Hologram.Remove")));
				}
			}
			
			// Opens the same menu as the villager click, with no permission check.
			if (args.length == 1 && args[0].equalsIgnoreCase("shop") && sender instanceof Player){
				Player p = (Player) sender;
				
				
				p.openInventory(Main_Gui.openShopMenu(p));
				
			}
			
			if (args.length == 1 && args[0].equalsIgnoreCase("stats") && sender instanceof Player){
				Player p = (Player) sender;
							
				if(p.hasPermission("villagershop.stats")){
					
					// getBoolean returns false for a path that is missing, so a player with no
					// recorded achievements sees false on every line.
					String line8 = ChatColor.GRAY + "LocalShop: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.LocalShop");
					String line9 = ChatColor.GRAY + "ToolShop: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.ToolShop");
					String line10 = ChatColor.GRAY + "FarmShop: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.FarmShop");
					String line11 = ChatColor.GRAY + "OreShop: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.OreShop");
					String line12 = ChatColor.GRAY + "ArmorShop: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.ArmorShop");
					String line13 = ChatColor.GRAY + "EnchantmentShop: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.EnchantmentShop");
					String line14 = ChatColor.GRAY + "FoodShop: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.FoodShop");
					String line15 = ChatColor.GRAY + "FirstBuy: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.FirstBuy");
					String line16 = ChatColor.GRAY + "NPCClick: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.NPCClick");
					String line17 = ChatColor.GRAY + "BlockShop: " + ChatColor.GOLD + ChatColor.BOLD + plugin.getConfig().getBoolean(p.getName() + ".Achievements.BlockShop");
					
					// Places the hologram 5 blocks above the player, and each text argument
					// becomes one line in the order given.
					HolographicDisplaysAPI.createHologram(this, p.getLocation().add(0,5,0), ChatColor.YELLOW + "" + ChatColor.BOLD + "Villager Shop", ChatColor.YELLOW + "" + ChatColor.BOLD + "Stats", ChatColor.GRAY + "", ChatColor.GRAY + "Your Stats: ", ChatColor.GRAY + "Your Name: " + ChatColor.GREEN + p.getName(), ChatColor.GRAY + "", ChatColor.GRAY + "Achievements:", ChatColor.GRAY + line8, ChatColor.GRAY + line9, ChatColor.GRAY + line10, ChatColor.GRAY + line11, ChatColor.GRAY + line12, ChatColor.GRAY + line13, ChatColor.GRAY + line14, ChatColor.GRAY + line15, ChatColor.GRAY + line16, ChatColor.GRAY + line17, ChatColor.GRAY + "");
					p.sendMessage(Utils.prefix() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Hologram.setted")));
					
				}
			}
			// The only subcommand that console senders can also run. It rereads shop.yml from disk
			// and reloads config.yml through the plugin looked up under the name VillagerShop.
			if (args.length == 1 && args[0].equalsIgnoreCase("reload")){
				if(sender.hasPermission("villagershop.reload")){
					
					reloadShopConfig();
					
					Bukkit.getPluginManager().getPlugin("VillagerShop").reloadConfig();
					sender.sendMessage(Utils.prefix() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Options.SuccesReload")));
					return true;
				}
				else {
					// replaceAll turns every & into the section sign, not just those that come
					// before a valid colour code.
					sender.sendMessage(Utils.prefix() + ChatColor.RED + getConfig().getString("Options.NoPermissionReload").replaceAll("&", "\u00a7"));
					return true;
				}
			}
		
			// Only create and remove are handled here. A permitted player giving any other first
			// argument gets no reply, while a player without villagershop.manage gets the
			// no-permission message whatever the first argument is.
			if(args.length == 2 && sender instanceof Player){
				Player p = (Player) sender;
				{
					if(p.hasPermission("villagershop.manage")){
						if(args[0].equalsIgnoreCase("create")){
							spawnVillager(p, args[1]);
						}
						else if(args[0].equalsIgnoreCase("remove")){
							removeVillager(p, args[1]);
						}
					}
					else{
							p.sendMessage(Utils.prefix() + ChatColor.translateAlternateColorCodes('&', getConfig().getString("Options.Nopermission.Setvillager")));
						}
				}
			}
		// Always returning true means Bukkit never prints the command's usage text, even for
		// unknown arguments.
		return true;
	}

}
