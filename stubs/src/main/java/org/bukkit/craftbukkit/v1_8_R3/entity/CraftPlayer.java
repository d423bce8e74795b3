// Stand-in for the Spigot 1.8.8 server's CraftPlayer (see README).
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
    private final Server server;
    private final String name;
    private final World world;
    private final EntityPlayer handle;

    public CraftPlayer(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.world = location.getWorld();
        this.handle = new EntityPlayer(location.getX(), location.getY(), location.getZ());
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    /**
     * A new Location each call, so changing it does not move the player.
     */
    @Override
    public Location getLocation() {
        return new Location(world, handle.locX, handle.locY, handle.locZ);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void kickPlayer(String reason) {
        // No PlayerKickEvent is called, unlike the server, so a listener cannot cancel or reword
        // the kick.
        System.out.println(name + " was kicked: " + reason);
        server.quit(this);
    }
}
