// Stand-in for the Spigot 1.8.8 server's Material (see README).
package org.bukkit;

public enum Material {
    AIR,
    STONE
}
