// Stand-in for HolographicDisplays' Hologram: lines of text floating at a location, kept per plug-in.
package com.gmail.filoghost.holographicdisplays.api;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class Hologram {
    private static int nextId = 1;
    private final int id = nextId++;
    private final Plugin plugin;
    private final Location location;

    public Hologram(Plugin plugin, Location location, String... lines) {
        this.plugin = plugin;
        this.location = location.copy();
        Bukkit.getServer().print("hologram #" + id + " of " + plugin.getDescription().getName() + " created at " + location);
        for (String line : lines) {
            Bukkit.getServer().print("  | " + line);
        }
        HologramsAPI.holograms(plugin).add(this);
    }

    public Location getLocation() {
        return location.copy();
    }

    public void delete() {
        if (HologramsAPI.holograms(plugin).remove(this)) {
            Bukkit.getServer().print("hologram #" + id + " deleted");
        }
    }
}
