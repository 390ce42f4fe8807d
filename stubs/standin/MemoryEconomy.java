// Stand-in for an economy plug-in behind Vault: one balance per player, kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<String, Double>();

    public double getBalance(String name) {
        Double balance = balances.get(name);
        return balance == null ? 0 : balance;
    }

    public void setBalance(String name, double amount) {
        balances.put(name, amount);
    }

    /** A withdrawal the balance covers lowers it; one it doesn't cover fails and changes nothing. */
    public EconomyResponse withdrawPlayer(Player player, double amount) {
        double balance = getBalance(player.getName());
        if (balance < amount) {
            return new EconomyResponse(false);
        }
        setBalance(player.getName(), balance - amount);
        return new EconomyResponse(true);
    }
}
