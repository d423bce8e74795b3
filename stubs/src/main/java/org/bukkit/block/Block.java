// Stand-in for the Spigot 1.8.8 server's Block (see README).
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final Material type;

    public Block(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean isEmpty() {
        return type == Material.AIR;
    }
}
