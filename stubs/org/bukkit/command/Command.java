// Stand-in for Bukkit's Command: a command's name and aliases.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class Command {
    private final String name;
    private List<String> aliases;

    protected Command(String name, List<String> aliases) {
        this.name = name;
        this.aliases = new ArrayList<String>(aliases);
    }

    public String getName() {
        return name;
    }

    /**
     * Always replaces the aliases; Bukkit's version returns false once the command is registered.
     */
    public void setAliases(List<String> aliases) {
        this.aliases = new ArrayList<String>(aliases);
    }

    public boolean isCalled(String label) {
        for (String alias : aliases) {
            if (alias.equalsIgnoreCase(label)) {
                return true;
            }
        }
        return name.equalsIgnoreCase(label);
    }
}
