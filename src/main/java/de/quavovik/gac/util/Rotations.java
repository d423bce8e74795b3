/*
 * Angle helpers: getRotation gives the yaw from p toward entity, getDifference the unwrapped gap
 * between angles.
 */
package de.quavovik.gac.util;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Rotations {
    public static float[] getRotation(Entity entity, Player p) {
        double x = entity.getLocation().getX() - p.getLocation().getX();
        double z = entity.getLocation().getZ() - p.getLocation().getZ();
        // Example: entity due +Z gives atan2 90°, minus 90 is yaw 0.
        float yaw = (float) (Math.atan2(z, x) * 180 / Math.PI) - 90;
        return new float[] {yaw};
    }

    /**
     * No wrap at ±180: 170 and -170 give 340.
     */
    public static float getDifference(float base, float yaw) {
        float difference;
        if (base >= yaw) {
            difference = base - yaw;
        } else {
            difference = yaw - base;
        }

        return difference;
    }
}
