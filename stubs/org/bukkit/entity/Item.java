// Stand-in for Bukkit's Item entity: an item stack lying on the ground.
package org.bukkit.entity;

import org.bukkit.Location;

public class Item extends Entity {
    public Item(int id, Location location) {
        super(id, location, null);
    }
}
