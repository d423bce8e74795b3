// Stand-in for the Spigot 1.8.8 server's JavaPlugin (see README).
package org.bukkit.plugin.java;

import org.bukkit.Server;

public class JavaPlugin {
    private Server server;

    /**
     * Called by the server when it loads the plug-in, before onEnable.
     */
    public final void init(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    public void onEnable() {}
}
