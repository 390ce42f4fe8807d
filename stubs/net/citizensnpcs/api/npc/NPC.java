// Stand-in for Citizens' NPC: spawned as a villager entity carrying the NPC's name.
package net.citizensnpcs.api.npc;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class NPC {
    private final NPCRegistry registry;
    private final int id;
    private final String name;
    private Entity entity;

    NPC(NPCRegistry registry, int id, String name) {
        this.registry = registry;
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public boolean spawn(Location location) {
        despawn();
        entity = location.getWorld().spawnVillager(location, name);
        Bukkit.getServer().print("NPC #" + id + " spawned as entity #" + entity.getEntityId());
        return true;
    }

    public boolean despawn() {
        if (entity == null) {
            return false;
        }
        entity.remove();
        entity = null;
        Bukkit.getServer().print("NPC #" + id + " despawned");
        return true;
    }

    public void destroy() {
        despawn();
        registry.remove(this);
        Bukkit.getServer().print("NPC #" + id + " destroyed");
    }
}
