// Stand-in for the Spigot 1.8.8 server's Player (see README).
package org.bukkit.entity;

public interface Player extends Entity {
    String getName();

    void kickPlayer(String reason);
}
