// Stand-in for HolographicDisplays' old API, which creates holograms.
package com.gmail.filoghost.holograms.api;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public final class HolographicDisplaysAPI {
    private HolographicDisplaysAPI() {
    }

    public static Hologram createHologram(Plugin plugin, Location location, String... lines) {
        return new Hologram(plugin, location, lines);
    }
}
