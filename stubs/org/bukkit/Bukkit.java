// Stand-in for Bukkit's static Bukkit facade: hands calls on to the running stand-in Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    static void setServer(Server running) {
        server = running;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner argument is dropped here and the holder passed as null, whereas Bukkit keeps
        // it as the inventory's holder.
        return new Inventory(size, title, null);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        server.print((sender instanceof Player ? ((Player) sender).getName() : "console") + " dispatches: /" + commandLine);
        return server.dispatchCommand(sender, commandLine);
    }
}
