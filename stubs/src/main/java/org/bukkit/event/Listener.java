// Stand-in for the Spigot 1.8.8 server's Listener (see README).
package org.bukkit.event;

public interface Listener {
}
