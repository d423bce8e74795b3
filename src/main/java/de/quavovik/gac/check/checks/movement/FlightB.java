package de.quavovik.gac.check.checks.movement;

import de.quavovik.gac.check.Check;
import de.quavovik.gac.check.CheckInfo;
import de.quavovik.gac.util.BlockUtil;
import de.quavovik.gac.violation.ViolationPlayer;
import de.quavovik.gac.violation.value.ValueAction;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayInFlying;

@CheckInfo(name = "FlightB")
public class FlightB extends Check {
    @Override
    public void onPacket(Packet<?> packet, ViolationPlayer player) {
        if (packet instanceof PacketPlayInFlying.PacketPlayInPosition
                || packet instanceof PacketPlayInFlying.PacketPlayInPositionLook) {
            PacketPlayInFlying p = (PacketPlayInFlying)packet;

            try {
                // Both block lookups use the server-side location, not the position carried by
                // this packet.
                // "airTicks" counts consecutive position packets with air 1.1 blocks below the
                // player. Any solid block there resets it to 0.
                if (!BlockUtil.getBlock(player.getPlayer().getLocation().add(0.0, -1.1, 0.0)).isEmpty()) {
                    player.updatePlayerValue("airTicks", ValueAction.SET, 0);
                } else {
                    player.updatePlayerValue("airTicks", ValueAction.ADD, 1);
                }

                // Flags a packet that claims onGround after more than 5 air packets while the
                // block below is still empty.
                if (p.f() && player.getPlayerValue("airTicks") > 5) {
                    if (BlockUtil.getBlock(player.getPlayer().getLocation().add(0.0, -1.1, 0.0)).isEmpty()) {
                        player.violate("movement.flightB");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
