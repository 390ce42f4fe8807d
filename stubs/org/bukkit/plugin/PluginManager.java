// Stand-in for Bukkit's PluginManager: enables and disables plug-ins and passes events to their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
    private final List<Object[]> handlers = new ArrayList<Object[]>();

    public void addPlugin(JavaPlugin plugin) {
        plugins.put(plugin.getDescription().getName(), plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Collection<JavaPlugin> getPlugins() {
        return new ArrayList<JavaPlugin>(plugins.values());
    }

    /** Each handler is kept as {listener, method, plugin}, in the order registered. */
    public void registerEvents(Listener listener, Plugin plugin) {
        // Unlike Bukkit, this takes only public methods, ignores priority and ignoreCancelled, and
        // accepts any one-argument type, not only events.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new Object[] {listener, method, plugin});
            }
        }
    }

    public void callEvent(Object event) {
        for (Object[] handler : new ArrayList<Object[]>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException | IllegalAccessException ex) {
                    Bukkit.getServer().print("Could not pass event " + event.getClass().getSimpleName() + " to "
                            + name((Plugin) handler[2]) + ": " + (ex.getCause() == null ? ex : ex.getCause()));
                    (ex.getCause() == null ? ex : ex.getCause()).printStackTrace();
                }
            }
        }
    }

    public void enablePlugin(JavaPlugin plugin) {
        Bukkit.getServer().print("Enabling " + name(plugin));
        try {
            plugin.setEnabled(true);
        } catch (RuntimeException ex) {
            Bukkit.getServer().print("Error occurred while enabling " + name(plugin) + ": " + ex);
            ex.printStackTrace();
            disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        JavaPlugin javaPlugin = (JavaPlugin) plugin;
        // Unlike Bukkit, disabling leaves the plug-in's listeners registered, so callEvent still
        // reaches them.
        if (javaPlugin.isEnabled()) {
            Bukkit.getServer().print("Disabling " + name(plugin));
            javaPlugin.setEnabled(false);
        }
    }

    private static String name(Plugin plugin) {
        return plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion();
    }
}
