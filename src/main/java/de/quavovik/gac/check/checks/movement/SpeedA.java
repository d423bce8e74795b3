/*
 * Flags horizontal speed on position packets by measuring the X/Z distance between the player's
 * current server-side location and the x and z taken from the packet. It calls violate on
 * movement.speedA when that distance reaches 1.0 while hurtTicks is not positive, and again when
 * it exceeds 0.4 with the packet's onGround flag set, so one packet can add two violations.
 */
package de.quavovik.gac.check.checks.movement;

import de.quavovik.gac.check.Check;
import de.quavovik.gac.check.CheckInfo;
import de.quavovik.gac.violation.ViolationPlayer;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayInFlying;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

// This is a simple check. It checks if the players horizontal movement speed is more than usual.
@CheckInfo(name = "SpeedA")
public class SpeedA extends Check {
    @Override
    public void onPacket(Packet<?> packet, ViolationPlayer player) {
        if (packet instanceof PacketPlayInFlying.PacketPlayInPosition
                || packet instanceof PacketPlayInFlying.PacketPlayInPositionLook) {
            PacketPlayInFlying p = (PacketPlayInFlying)packet;

            try {
                double lastX = player.getPlayer().getLocation().getX();
                double lastZ = player.getPlayer().getLocation().getZ();

                double x = p.a();
                double z = p.c();
                boolean onGround = p.f();

                double diffX = x - lastX;
                double diffZ = z - lastZ;

                // Example: diffX 0.3 and diffZ 0.4 give 0.5, which is below 1.0 but flags once if
                // on ground; 1.2 on ground with hurtTicks 0 flags twice.
                double speedXZ = Math.sqrt(diffX * diffX + diffZ * diffZ);

                if (speedXZ >= 1.0) {
                    // A positive hurtTicks, set just after the player takes damage, skips this
                    // branch only; the on-ground test still applies.
                    if (((CraftPlayer) player.getPlayer()).getHandle().hurtTicks <= 0) {
                        player.violate("movement.speedA");
                    }
                }

                if (onGround) {
                    if (speedXZ > 0.4) {
                        player.violate("movement.speedA");
                    }
                }
            } catch (Exception ex) {
                // Errors are only printed, so one bad packet does not stop later checks.
                ex.printStackTrace();
            }
        }
    }
}
