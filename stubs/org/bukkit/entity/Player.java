// Stand-in for Bukkit's Player: what the player sees and gets is printed on the server's output.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;
    private final Location location;
    private final Inventory inventory;
    private Inventory openInventory;
    private boolean openShown;

    public Player(String name, boolean op, Location location) {
        this.name = name;
        this.op = op;
        this.location = location;
        this.inventory = new Inventory(36, "Inventory", name);
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print("to " + name + ": " + message);
    }

    /**
     * Every permission is granted exactly when the player is op; Bukkit also weighs each
     * permission's default and any attachments.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public Location getLocation() {
        return location.copy();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Returns null when no menu is open, whereas Bukkit always returns a view, showing the
     * player's own crafting grid then.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    /** A menu's contents are shown once its handlers are done filling it, or before it closes. */
    public void openInventory(Inventory menu) {
        if (menu == openInventory) {
            return;
        }
        closeInventory();
        openInventory = menu;
        openShown = false;
    }

    public void closeInventory() {
        if (openInventory != null) {
            showOpenInventory();
            Bukkit.getServer().print(name + " closes menu \"" + openInventory.getTitle() + "\"");
            openInventory = null;
        }
    }

    public void showOpenInventory() {
        if (openInventory != null && !openShown) {
            openShown = true;
            Bukkit.getServer().print(name + " opens menu \"" + openInventory.getTitle() + "\" (" + openInventory.getSize() + " slots)");
            for (int i = 0; i < openInventory.getSize(); i++) {
                if (openInventory.getItem(i) != null) {
                    Bukkit.getServer().print("  slot " + i + ": " + openInventory.getItem(i));
                }
            }
        }
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().print(name + " hears " + sound);
    }

    public void giveExp(int amount) {
        Bukkit.getServer().print(name + " gains " + amount + " experience");
    }
}
