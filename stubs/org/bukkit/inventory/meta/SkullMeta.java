// Stand-in for Bukkit's SkullMeta: a player head's owner.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
    private String owner;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return super.toString() + (owner == null ? "" : " head of " + owner);
    }
}
