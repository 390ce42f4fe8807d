// Stand-in for HolographicDisplays' new API: each plug-in's holograms.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public final class HologramsAPI {
    private static final Map<Plugin, List<Hologram>> HOLOGRAMS = new HashMap<Plugin, List<Hologram>>();

    private HologramsAPI() {
    }

    public static Collection<Hologram> getHolograms(Plugin plugin) {
        return new ArrayList<Hologram>(holograms(plugin));
    }

    static List<Hologram> holograms(Plugin plugin) {
        if (!HOLOGRAMS.containsKey(plugin)) {
            HOLOGRAMS.put(plugin, new ArrayList<Hologram>());
        }
        return HOLOGRAMS.get(plugin);
    }
}
