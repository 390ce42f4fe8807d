// Stand-in for Bukkit's Inventory: a chest menu, or a player's own inventory (items added to it are printed).
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Bukkit;

public class Inventory {
    private final ItemStack[] contents;
    private final String title;
    private final String owner;

    public Inventory(int size, String title, String owner) {
        this.contents = new ItemStack[size];
        this.title = title;
        this.owner = owner;
    }

    public String getName() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return contents.length;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item == null ? null : item.clone();
    }

    public int firstEmpty() {
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Each stack takes the first empty slot; what finds none is handed back. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            // Unlike Bukkit, which tops up matching stacks and splits by max stack size first,
            // this stub puts each stack whole into an empty slot.
            int slot = firstEmpty();
            if (slot < 0) {
                left.put(i, items[i]);
                Bukkit.getServer().print(owner + " has no room for " + items[i]);
            } else {
                setItem(slot, items[i]);
                Bukkit.getServer().print(owner + " receives " + items[i]);
            }
        }
        return left;
    }
}
