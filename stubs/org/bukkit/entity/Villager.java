// Stand-in for Bukkit's Villager entity.
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends Entity {
    public Villager(int id, Location location, String customName) {
        super(id, location, customName);
    }
}
