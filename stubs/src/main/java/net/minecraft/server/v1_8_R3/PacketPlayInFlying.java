// Stand-in for the Spigot 1.8.8 server's PacketPlayInFlying (see README): only the kinds that carry
// a position.
package net.minecraft.server.v1_8_R3;

public class PacketPlayInFlying implements Packet<PlayerConnection> {
    private final double x;
    private final double y;
    private final double z;
    private final boolean onGround;

    protected PacketPlayInFlying(double x, double y, double z, boolean onGround) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.onGround = onGround;
    }

    public double a() {
        return x;
    }

    public double b() {
        return y;
    }

    public double c() {
        return z;
    }

    public boolean f() {
        return onGround;
    }

    public static class PacketPlayInPosition extends PacketPlayInFlying {
        public PacketPlayInPosition(double x, double y, double z, boolean onGround) {
            super(x, y, z, onGround);
        }
    }

    /**
     * Carries no yaw or pitch here, unlike the server's position-look packet, which also reports
     * the view angles.
     */
    public static class PacketPlayInPositionLook extends PacketPlayInFlying {
        public PacketPlayInPositionLook(double x, double y, double z, boolean onGround) {
            super(x, y, z, onGround);
        }
    }
}
