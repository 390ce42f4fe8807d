// Stand-in for Bukkit's EntityType: the entity kinds the plug-in creates.
package org.bukkit.entity;

public enum EntityType {
    VILLAGER
}
