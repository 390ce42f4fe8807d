// Stand-in for the Minecraft server (the host): loads the jars in plugins/ as a server does, with Vault
// (and an in-memory economy), Citizens and HolographicDisplays built in, and reads console lines in which
// a person acts as players. Whatever a player or an admin would see is printed, one line each.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPCRegistry;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

import standin.MemoryEconomy;

public class Server {
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final List<PluginCommand> commands = new ArrayList<PluginCommand>();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, World> worlds = new LinkedHashMap<String, World>();
    private final MemoryEconomy economy = new MemoryEconomy();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("to console: " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /** Starts a server in folder, without the built-in plug-ins named in without, and enables every plug-in. */
    public Server(File folder, Collection<String> without, PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
        worlds.put("world", new World("world"));
        for (String name : Arrays.asList("Vault", "Citizens", "HolographicDisplays")) {
            if (!without.contains(name)) {
                JavaPlugin builtIn = new JavaPlugin() {
                };
                builtIn.init(this, new PluginDescriptionFile(name, null, "stand-in"), null, null);
                pluginManager.addPlugin(builtIn);
            }
        }
        if (!without.contains("Vault")) {
            servicesManager.register(Economy.class, economy);
        }
        CitizensAPI.setNPCRegistry(without.contains("Citizens") ? null : new NPCRegistry());
        // The built-ins come first and then the jars sorted by file name, and each one is enabled
        // in that order, whereas Bukkit orders loading by the depend entries, which are never read
        // here.
        File[] jars = new File(folder, "plugins").listFiles();
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                if (jar.getName().endsWith(".jar")) {
                    load(jar);
                }
            }
        }
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            pluginManager.enablePlugin(plugin);
        }
    }

    /** Makes the plug-in named by the jar's plugin.yml, with its data folder plugins/NAME and its commands. */
    private void load(File jar) {
        try {
            YamlConfiguration yml;
            try (JarFile jarFile = new JarFile(jar)) {
                yml = YamlConfiguration.loadConfiguration(jarFile.getInputStream(jarFile.getEntry("plugin.yml")));
            }
            // Only name, main, version and the commands with their aliases are read from
            // plugin.yml, and permissions, usage and dependencies are ignored, unlike on a Bukkit
            // server.
            PluginDescriptionFile description = new PluginDescriptionFile(yml.getString("name"), yml.getString("main"), yml.getString("version"));
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(this, description, new File(jar.getParentFile(), description.getName()), jar);
            pluginManager.addPlugin(plugin);
            ConfigurationSection declared = yml.getConfigurationSection("commands");
            for (String name : declared == null ? new HashSet<String>() : declared.getKeys(false)) {
                commands.add(new PluginCommand(name, yml.getStringList("commands." + name + ".aliases"), plugin));
            }
        } catch (Exception ex) {
            print("Could not load " + jar + ": " + ex);
        }
    }

    public void print(String line) {
        out.println(ChatColor.stripColor(line));
        out.flush();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginCommand getPluginCommand(String name) {
        for (PluginCommand command : commands) {
            if (command.isCalled(name)) {
                return command;
            }
        }
        return null;
    }

    /**
     * Only an exact name matches here, whereas Bukkit's getPlayer(String) also finds an online
     * player by a unique start of the name.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        if (!command.getPlugin().isEnabled()) {
            sender.sendMessage("Cannot execute command '" + words[0] + "' in plugin " + command.getPlugin().getDescription().getName() + " - plugin is disabled.");
            return false;
        }
        try {
            if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage("/" + command.getName());
            }
        } catch (RuntimeException ex) {
            print("Unhandled exception executing command '" + commandLine + "': " + ex);
            ex.printStackTrace();
        }
        return true;
    }

    /** Carries out one console line; gives false on stop. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" ");
        try {
            if (words[0].equals("stop")) {
                return false;
            } else if (words[0].equals("join")) {
                boolean op = words.length > 2 && words[2].equals("op");
                String worldName = words.length > (op ? 3 : 2) ? words[words.length - 1] : "world";
                if (!worlds.containsKey(worldName)) {
                    worlds.put(worldName, new World(worldName));
                }
                players.put(words[1], new Player(words[1], op, new Location(worlds.get(worldName), 0.5, 64, 0.5)));
                print(words[1] + " joined" + (op ? " as op" : "") + " in " + worldName);
            } else if (words[0].equals("money")) {
                economy.setBalance(words[1], Double.parseDouble(words[2]));
                print("balance of " + words[1] + ": " + economy.getBalance(words[1]));
            } else if (words[0].equals("balance")) {
                print("balance of " + words[1] + ": " + economy.getBalance(words[1]));
            } else if (words[0].equals("villager")) {
                String name = words.length > 1 ? ChatColor.translateAlternateColorCodes('&', line.trim().substring(9)) : null;
                worlds.get("world").spawnVillager(new Location(worlds.get("world"), 0.5, 64, 0.5), name);
            } else if (words[0].startsWith("/")) {
                dispatchCommand(console, line.trim().substring(1));
            } else if (words[0].equals("as") && !players.containsKey(words[1])) {
                print("No player named " + words[1] + " has joined");
            } else if (words[0].equals("as")) {
                act(players.get(words[1]), words, line.trim().substring(4 + words[1].length()));
            } else {
                print("Cannot read this console line: " + line);
            }
        } catch (RuntimeException ex) {
            print("Cannot read this console line: " + line + " (" + ex + ")");
        }
        for (Player player : players.values()) {
            player.showOpenInventory();
        }
        return true;
    }

    private void act(Player player, String[] words, String action) {
        if (action.startsWith("/")) {
            print(player.getName() + " issued server command: " + action);
            dispatchCommand(player, action.substring(1));
        } else if (words[2].equals("click") || words[2].equals("shiftclick")) {
            click(player, words[2].equals("shiftclick"), words[3], words.length > 4 ? Integer.parseInt(words[4]) : 0);
        } else if (words[2].equals("rightclick")) {
            Entity entity = player.getLocation().getWorld().getEntity(Integer.parseInt(words[3]));
            if (entity == null) {
                print("There is no entity #" + words[3]);
                return;
            }
            PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(player, entity);
            pluginManager.callEvent(event);
            if (!event.isCancelled() && entity instanceof Villager) {
                print(player.getName() + " trades with villager #" + entity.getEntityId());
            }
        } else {
            print("Cannot read this console line: as " + player.getName() + " " + action);
        }
    }

    /**
     * A click on slot where ("outside" the window, "inventory" for the player's own 0-8 hotbar and 9-35 rows,
     * else the menu's slot number). A shift-click that no handler cancels moves the item to the other side.
     */
    private void click(Player player, boolean shift, String where, int ownSlot) {
        Inventory menu = player.getOpenInventory();
        boolean own = where.equals("inventory");
        Inventory clicked = where.equals("outside") ? null : own ? player.getInventory() : menu;
        int slot = clicked == null ? -999 : own ? ownSlot : Integer.parseInt(where);
        if (menu == null || clicked != null && (slot < 0 || slot >= clicked.getSize())) {
            print(player.getName() + " has no menu open with a slot " + where + (own ? " " + slot : ""));
            return;
        }
        int raw = clicked == null ? -999 : own ? menu.getSize() + (slot < 9 ? slot + 27 : slot - 9) : slot;
        InventoryClickEvent event = new InventoryClickEvent(player, menu, clicked, slot, raw);
        pluginManager.callEvent(event);
        Inventory other = own ? menu : player.getInventory();
        if (shift && !event.isCancelled() && clicked != null && clicked.getItem(slot) != null
                && player.getOpenInventory() == menu && other.firstEmpty() >= 0) {
            print(player.getName() + " moves " + clicked.getItem(slot) + " into " + (own ? "menu \"" + menu.getTitle() + "\"" : "their inventory"));
            // The whole stack goes into the first empty slot, whereas a real shift-click first
            // tops up matching stacks.
            other.setItem(other.firstEmpty(), clicked.getItem(slot));
            clicked.setItem(slot, null);
        }
    }

    /** Disables the plug-ins, the last enabled first. */
    public void stop() {
        List<JavaPlugin> plugins = new ArrayList<JavaPlugin>(pluginManager.getPlugins());
        for (int i = plugins.size() - 1; i >= 0; i--) {
            pluginManager.disablePlugin(plugins.get(i));
        }
    }

    /** java -jar VillagerShop-server.jar [FOLDER] [--without=Vault,Citizens,HolographicDisplays] */
    public static void main(String[] args) throws Exception {
        Set<String> without = new HashSet<String>();
        File folder = new File(".");
        for (String arg : args) {
            if (arg.startsWith("--without=")) {
                without.addAll(Arrays.asList(arg.substring(10).split(",")));
            } else {
                folder = new File(arg);
            }
        }
        Server server = new Server(folder, without, new PrintStream(System.out, true, "UTF-8"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null && (line.trim().isEmpty() || server.handle(line))) {
        }
        server.stop();
    }
}
