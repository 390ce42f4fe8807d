// Stand-in for Bukkit's World: its entities (villagers and dropped items); each change to it is printed.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<Integer, Entity> entities = new LinkedHashMap<Integer, Entity>();
    private int nextEntityId = 1;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    /**
     * Only prints here; no block type is stored, so nothing can read it back.
     */
    public void setBlock(int x, int y, int z, Material type) {
        Bukkit.getServer().print("block at " + name + " " + x + " " + y + " " + z + " set to " + type);
    }

    public Villager spawnVillager(Location location, String customName) {
        Villager villager = new Villager(nextEntityId++, location.copy(), customName);
        entities.put(villager.getEntityId(), villager);
        Bukkit.getServer().print("entity #" + villager.getEntityId() + " VILLAGER"
                + (customName == null ? "" : " \"" + customName + "\"") + " spawned at " + location);
        return villager;
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        // Keeps no item stack in the entity and drops at the exact location, where Bukkit's
        // dropItemNaturally adds a random offset.
        Item dropped = new Item(nextEntityId++, location.copy());
        entities.put(dropped.getEntityId(), dropped);
        Bukkit.getServer().print("entity #" + dropped.getEntityId() + " ITEM " + item + " dropped at " + location);
        return dropped;
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity.getEntityId()) != null) {
            Bukkit.getServer().print("entity #" + entity.getEntityId() + " removed");
        }
    }
}
