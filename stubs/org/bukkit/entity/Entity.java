// Stand-in for Bukkit's Entity: something standing in a world, with an id and a custom name.
package org.bukkit.entity;

import org.bukkit.Location;

public abstract class Entity {
    private final int id;
    private final Location location;
    private final String customName;

    protected Entity(int id, Location location, String customName) {
        this.id = id;
        this.location = location;
        this.customName = customName;
    }

    public int getEntityId() {
        return id;
    }

    public String getCustomName() {
        return customName;
    }

    public void remove() {
        location.getWorld().removeEntity(this);
    }
}
