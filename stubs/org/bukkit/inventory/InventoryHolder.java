// Stand-in for Bukkit's InventoryHolder: the owner of a menu (the plug-in passes none).
package org.bukkit.inventory;

/**
 * Declares no getInventory(), unlike Bukkit's InventoryHolder.
 */
public interface InventoryHolder {
}
