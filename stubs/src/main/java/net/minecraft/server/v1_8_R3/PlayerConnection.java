// Stand-in for the Spigot 1.8.8 server's PlayerConnection (see README).
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    public final NetworkManager networkManager;

    public PlayerConnection(EntityPlayer player) {
        this.networkManager = new NetworkManager(player);
    }
}
