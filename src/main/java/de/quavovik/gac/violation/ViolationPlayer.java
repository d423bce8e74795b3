/*
 * Per-player state for the checks: a packet reader for the player, violation counters with per-key
 * limits, and named double values that checks keep between packets. violate adds to a counter and,
 * once it reaches its limit, uninjects the reader and sets shouldKick, which Main's tick task then
 * acts on by kicking.
 */
package de.quavovik.gac.violation;

import de.quavovik.gac.util.PacketReader;
import de.quavovik.gac.violation.value.ValueAction;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class ViolationPlayer {
    private final Player player;
    private final PacketReader packetReader;
    private final HashMap<String, Integer> violations;
    private final HashMap<String, Integer> maxViolations;
    private final HashMap<String, Double> playerValues;

    private boolean shouldKick;

    public ViolationPlayer(Player player) {
        this.player = player;
        this.packetReader = new PacketReader(player);
        this.violations = new HashMap<>();
        this.maxViolations = new HashMap<>();
        this.playerValues = new HashMap<>();

        // Violations
        this.violations.put("movement.speedA", 0);
        // Limits: speedA 200, flightA and flightB 20 each.
        this.maxViolations.put("movement.speedA", 200);
        this.violations.put("movement.flightA", 0);
        this.maxViolations.put("movement.flightA", 20);
        this.violations.put("movement.flightB", 0);
        this.maxViolations.put("movement.flightB", 20);

        // Player values
        this.playerValues.put("floating", 0.0);
        // FlightB counts airTicks and FlightA reads it, so both start from 0.0 here.
        this.playerValues.put("airTicks", 0.0);

        this.shouldKick = false;
    }

    public void violate(String key) {
        // The key must be one set in the constructor; an unknown key makes get return null and the
        // unboxing throw NullPointerException.
        this.violations.put(key, this.violations.get(key) + 1);
        System.out.println("Player " + this.player.getName() + " flagged " + key + "(" + this.violations.get(key) + ")");

        // Example: flightA at 19, one more call makes it 20, which meets the limit of 20, so the
        // reader is uninjected and shouldKick set.
        if (getViolations(key) >= maxViolations.get(key)) {
            packetReader.uninject();
            shouldKick = true;
        }
    }

    public void updatePlayerValue(String name, ValueAction action, double value) {
        // An unseen name starts at 0.0, so ADD on it yields value and SUBTRACT yields -value.
        playerValues.putIfAbsent(name, 0.0);

        if (action.equals(ValueAction.ADD)) {
            playerValues.put(name, playerValues.get(name) + value);
        }

        if (action.equals(ValueAction.SUBTRACT)) {
            playerValues.put(name, playerValues.get(name) - value);
        }

        if (action.equals(ValueAction.SET)) {
            playerValues.put(name, value);
        }
    }

    public double getPlayerValue(String name) {
        // An unknown name throws NullPointerException on unboxing, unlike updatePlayerValue, so
        // read only names set earlier.
        return playerValues.get(name);
    }

    public HashMap<String, Double> getPlayerValues() {
        // Returns the live map, so changes by callers affect the checks.
        return playerValues;
    }

    public int getViolations(String key) {
        // Throws NullPointerException for a key not set in the constructor.
        return violations.get(key);
    }

    public void resetViolations(String key) {
        violations.put(key, 0);
    }

    public void resetViolations() {
        // Overwriting existing keys does not change the map's structure, so the forEach is not
        // interrupted.
        violations.keySet().forEach(key -> violations.put(key, 0));
    }

    public HashMap<String, Integer> getViolations() {
        return violations;
    }

    public Player getPlayer() {
        return player;
    }

    public PacketReader getPacketReader() {
        return packetReader;
    }

    public boolean isShouldKick() {
        return shouldKick;
    }
}
