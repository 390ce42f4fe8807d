// Stand-in for Citizens' NPCRegistry: NPCs by id, ids counting up from 0.
package net.citizensnpcs.api.npc;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;

public class NPCRegistry {
    private final Map<Integer, NPC> npcs = new HashMap<Integer, NPC>();
    private int nextId = 0;

    public NPC createNPC(EntityType type, String name) {
        NPC npc = new NPC(this, nextId++, name);
        npcs.put(npc.getId(), npc);
        Bukkit.getServer().print("NPC #" + npc.getId() + " " + type + " \"" + name + "\" created");
        return npc;
    }

    public NPC getById(int id) {
        return npcs.get(id);
    }

    void remove(NPC npc) {
        npcs.remove(npc.getId());
    }
}
