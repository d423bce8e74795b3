// Stand-in for the Spigot 1.8.8 server's World (see README).
package org.bukkit;

import org.bukkit.block.Block;

import java.util.HashMap;

public class World {
    private final HashMap<String, Material> blocks = new HashMap<>();

    public Block getBlockAt(Location loc) {
        // A position never set gives AIR in this stub, unlike Bukkit, where the block comes from
        // the world's saved or generated terrain.
        return new Block(blocks.getOrDefault(key(loc), Material.AIR));
    }

    public void setType(Location loc, Material type) {
        blocks.put(key(loc), type);
    }

    private static String key(Location loc) {
        return (int) Math.floor(loc.getX()) + "," + (int) Math.floor(loc.getY()) + "," + (int) Math.floor(loc.getZ());
    }
}
