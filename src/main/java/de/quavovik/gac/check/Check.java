/*
 * Base for packet checks: the constructor takes the name from the subclass's @CheckInfo, and
 * onPacket is an empty default that subclasses override.
 */
package de.quavovik.gac.check;

import de.quavovik.gac.violation.ViolationPlayer;

import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.event.Listener;

public class Check implements Listener {
    private final String name;

    public Check() {
        // Null when the concrete class lacks CheckInfo, so such a subclass throws here.
        CheckInfo info = getClass().getDeclaredAnnotation(CheckInfo.class);

        this.name = info.name();
    }

    public String getName() {
        return name;
    }

    public void onPacket(Packet<?> packet, ViolationPlayer player) {}
}
