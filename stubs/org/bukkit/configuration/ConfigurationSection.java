// Stand-in for Bukkit's ConfigurationSection: values under dotted paths, falling back to the root's defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<String, Object>();
    private final FileConfiguration root;
    private final String fullPath;

    protected ConfigurationSection(FileConfiguration root, String fullPath) {
        this.root = root == null ? (FileConfiguration) this : root;
        this.fullPath = fullPath;
    }

    public Object get(String path) {
        Object value = find(path);
        FileConfiguration defaults = root.getDefaults();
        if (value == null && defaults != null) {
            value = defaults.get(fullPath.isEmpty() ? path : fullPath + "." + path);
        }
        return value;
    }

    private Object find(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return map.get(path);
        }
        Object child = map.get(path.substring(0, dot));
        return child instanceof ConfigurationSection ? ((ConfigurationSection) child).find(path.substring(dot + 1)) : null;
    }

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) {
                map.remove(path);
            } else {
                map.put(path, value);
            }
            return;
        }
        String key = path.substring(0, dot);
        Object child = map.get(key);
        if (!(child instanceof ConfigurationSection)) {
            if (value == null) {
                return;
            }
            child = createSection(key);
        }
        ((ConfigurationSection) child).set(path.substring(dot + 1), value);
    }

    /**
     * Treats the key as one name even if it contains dots, unlike Bukkit, whose createSection
     * builds nested sections along a dotted path.
     */
    public ConfigurationSection createSection(String key) {
        ConfigurationSection section = new ConfigurationSection(root, fullPath.isEmpty() ? key : fullPath + "." + key);
        map.put(key, section);
        return section;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            // A numeric string such as "5" parses to 5 here, whereas Bukkit's getInt returns the
            // default for any value that is not a Number.
            return value == null ? def : Integer.parseInt(value.toString());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                // Every element is turned into a string, including null, which becomes "null", and
                // nested maps, while Bukkit keeps only strings and primitive wrappers.
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    public Set<String> getKeys(boolean deep) {
        // Defaults are never added here, whereas Bukkit also includes the default section's keys
        // when copyDefaults is on.
        Set<String> keys = new LinkedHashSet<String>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            keys.add(entry.getKey());
            if (deep && entry.getValue() instanceof ConfigurationSection) {
                for (String sub : ((ConfigurationSection) entry.getValue()).getKeys(true)) {
                    keys.add(entry.getKey() + "." + sub);
                }
            }
        }
        return keys;
    }

    /** Fills this section from a map that YAML read, nested maps becoming sections. */
    protected void load(Map<?, ?> values) {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (entry.getValue() instanceof Map) {
                createSection(key).load((Map<?, ?>) entry.getValue());
            } else {
                map.put(key, entry.getValue());
            }
        }
    }

    /** The values as plain maps for YAML to write, the defaults' values beneath them when asked. */
    protected Map<String, Object> toMap(ConfigurationSection defaults) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        if (defaults != null) {
            out.putAll(defaults.toMap(null));
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof ConfigurationSection) {
                Object sub = defaults == null ? null : defaults.map.get(entry.getKey());
                value = ((ConfigurationSection) value).toMap(sub instanceof ConfigurationSection ? (ConfigurationSection) sub : null);
            }
            out.put(entry.getKey(), value);
        }
        return out;
    }
}
