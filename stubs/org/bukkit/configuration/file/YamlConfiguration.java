// Stand-in for Bukkit's YamlConfiguration: reads and writes the configuration as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                config.read(in);
            } catch (IOException | YAMLException ex) {
                System.err.println("Cannot load " + file + ": " + ex);
            }
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        try (InputStream in = stream) {
            config.read(in);
        } catch (IOException | YAMLException ex) {
            System.err.println("Cannot load configuration from stream: " + ex);
        }
        return config;
    }

    private void read(InputStream in) {
        Object data = new Yaml().load(in);
        // A document whose top level is not a map loads as empty with no message, where Bukkit
        // reports it as an invalid configuration.
        if (data instanceof Map) {
            load((Map<?, ?>) data);
        }
    }

    @Override
    public void save(File file) throws IOException {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String text = new Yaml(dumper).dump(toMap(options().copyDefaults() ? getDefaults() : null));
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
