// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    Server getServer();

    FileConfiguration getConfig();

    void saveConfig();

    void reloadConfig();

    PluginDescriptionFile getDescription();
}
