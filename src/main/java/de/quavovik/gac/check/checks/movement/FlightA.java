package de.quavovik.gac.check.checks.movement;

import de.quavovik.gac.check.Check;
import de.quavovik.gac.check.CheckInfo;
import de.quavovik.gac.violation.ViolationPlayer;
import de.quavovik.gac.violation.value.ValueAction;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayInFlying;

// This is a simple check. It checks if the player keeps the same Y position in the air for too long.
// If the player floats in the air for too long, they will be flagged.
@CheckInfo(name = "FlightA")
public class FlightA extends Check {
    @Override
    public void onPacket(Packet<?> packet, ViolationPlayer player) {
        if (packet instanceof PacketPlayInFlying.PacketPlayInPosition
                || packet instanceof PacketPlayInFlying.PacketPlayInPositionLook) {
            PacketPlayInFlying p = (PacketPlayInFlying)packet;

            try {
                // The Bukkit location still holds the previous position, so diffY measures this
                // packet's vertical step.
                double lastY = player.getPlayer().getLocation().getY();
                double y = p.b();
                boolean onGround = p.f();
                double diffY = y - lastY;

                // Counts packets spent hovering at an unchanged Y while off the ground after more
                // than 40 air packets.
                if (!onGround && diffY == 0 && player.getPlayerValue("airTicks") > 40) {
                    player.updatePlayerValue("floating", ValueAction.ADD, 1);
                }

                // At exactly 40 air packets neither branch runs, so the counter is held rather
                // than reset.
                if (onGround || player.getPlayerValue("airTicks") < 40) {
                    player.updatePlayerValue("floating", ValueAction.SET, 0);
                }

                // Flags on every packet from the 11th consecutive hovering packet. With a limit of
                // 20, the kick follows 20 such flags.
                if (player.getPlayerValue("floating") > 10) {
                    player.violate("movement.flightA");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
