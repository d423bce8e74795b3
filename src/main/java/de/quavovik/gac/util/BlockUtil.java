/*
 * Location helpers built on World.getBlockAt: isBlock tests for non-air and getBlockMaterial
 * returns the type.
 */
package de.quavovik.gac.util;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class BlockUtil {
    public static boolean isBlock(Location loc) {
        return getBlock(loc).getType() != Material.AIR;
    }

    public static Material getBlockMaterial(Location loc) {
        return getBlock(loc).getType();
    }

    public static Block getBlock(Location loc) {
        // The location needs a world; the block is the one at its block coordinates.
        return loc.getWorld().getBlockAt(loc);
    }
}
