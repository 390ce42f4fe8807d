// Stand-in for Vault's Economy service.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
    /**
     * Only withdrawPlayer here; Vault's Economy declares many more methods.
     */
    EconomyResponse withdrawPlayer(Player player, double amount);
}
