// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of the menu they have open, a slot of
// their own inventory below it, or outside the window.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player whoClicked;
    private final Inventory inventory;
    private final Inventory clicked;
    private final int slot;
    private final int rawSlot;
    private boolean cancelled;

    /** clicked is the menu, the player's inventory, or null outside the window (slot and rawSlot -999). */
    public InventoryClickEvent(Player whoClicked, Inventory inventory, Inventory clicked, int slot, int rawSlot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.clicked = clicked;
        this.slot = slot;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public int getSlot() {
        return slot;
    }

    /** The menu's slots come first, then the player's inventory. */
    public int getRawSlot() {
        return rawSlot;
    }

    public ItemStack getCurrentItem() {
        if (clicked == null) {
            return null;
        }
        ItemStack item = clicked.getItem(slot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
