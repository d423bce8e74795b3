// Stand-in for the Spigot 1.8.8 server's EntityPlayer (see README).
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    public int hurtTicks;
    public double locX;
    public double locY;
    public double locZ;
    public final PlayerConnection playerConnection;

    public EntityPlayer(double x, double y, double z) {
        this.locX = x;
        this.locY = y;
        this.locZ = z;
        // The connection is made here, unlike on the server, where PlayerConnection sets this
        // field when the login completes.
        this.playerConnection = new PlayerConnection(this);
    }
}
