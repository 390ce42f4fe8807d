// Stand-in for Bukkit's Sound: the sounds the plug-in and its config.yml name.
package org.bukkit;

public enum Sound {
    /**
     * Only four constants, where Bukkit's Sound has many more.
     */
    CLICK, LEVEL_UP, SUCCESSFUL_HIT, VILLAGER_NO
}
