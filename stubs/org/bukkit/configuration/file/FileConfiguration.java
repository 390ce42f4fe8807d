// Stand-in for Bukkit's FileConfiguration: a configuration's root, with its defaults, that saves to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private FileConfiguration defaults;

    protected FileConfiguration() {
        super(null, "");
    }

    public FileConfiguration getDefaults() {
        return defaults;
    }

    /**
     * Takes only a FileConfiguration, where Bukkit's setDefaults accepts any Configuration.
     */
    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public abstract void save(File file) throws IOException;
}
