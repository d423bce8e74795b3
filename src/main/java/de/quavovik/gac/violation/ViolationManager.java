/*
 * Keeps one ViolationPlayer per registered Player in a list, matched by reference identity.
 * registerPlayer appends without checking for duplicates, and unregisterPlayer builds a new list
 * without that player and swaps it in, so a loop already iterating the old list, like the kick
 * timer, is not disturbed.
 */
package de.quavovik.gac.violation;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class ViolationManager {
    private ArrayList<ViolationPlayer> players;

    public ViolationManager() {
        this.players = new ArrayList<>();
    }

    public void registerPlayer(Player p) {
        players.add(new ViolationPlayer(p));
    }

    public void unregisterPlayer(Player p) {
        ArrayList<ViolationPlayer> newArray = new ArrayList<>();

        for (ViolationPlayer player : players) {
            if (player.getPlayer() != p) {
                newArray.add(player);
            }
        }

        players = newArray;
    }

    /**
     * Linear search returning null for an unregistered player, which callers must handle.
     */
    public ViolationPlayer getPlayer(Player p) {
        for (ViolationPlayer player : players) {
            if (player.getPlayer() == p) {
                return player;
            }
        }

        return null;
    }

    public ArrayList<ViolationPlayer> getPlayers() {
        return players;
    }
}
