// Stand-in for the Spigot 1.8.8 server's Entity (see README).
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    Location getLocation();
}
