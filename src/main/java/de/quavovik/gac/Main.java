/*
 * Sets up the anti-cheat when the plugin is enabled. It creates the violation and check managers,
 * publishes itself through INSTANCE, and on join and quit adds and removes each player's
 * ViolationPlayer and injects or uninjects its packet reader. A timer running every tick kicks any
 * tracked player whose shouldKick flag was set by ViolationPlayer.violate.
 */
package de.quavovik.gac;

import de.quavovik.gac.check.CheckManager;
import de.quavovik.gac.violation.ViolationManager;
import de.quavovik.gac.violation.ViolationPlayer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
    private ViolationManager violationManager;
    private CheckManager checkManager;

    public static Main INSTANCE;

    @Override
    public void onEnable() {
        this.violationManager = new ViolationManager();
        this.checkManager = new CheckManager();
        PluginManager pluginManager = getServer().getPluginManager();

        // Assigned only after both managers exist, so code reading INSTANCE finds them built.
        INSTANCE = this;

        pluginManager.registerEvents(this, this);

        // Delay 1 and period 1 tick, so flagged players are kicked on the next tick.
        new BukkitRunnable() {
            @Override
            public void run() {
                for (ViolationPlayer p : violationManager.getPlayers()) {
                    if (p.isShouldKick()) {
                        p.getPlayer().kickPlayer("GAC detected you cheating!");
                    }
                }
            }
        }.runTaskTimer(this, 1, 1);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        violationManager.registerPlayer(event.getPlayer());
        // Finds the entry just added by reference; if the same Player were registered twice, the
        // first entry is returned.
        ViolationPlayer p = violationManager.getPlayer(event.getPlayer());
        p.getPacketReader().inject();
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        ViolationPlayer p = violationManager.getPlayer(event.getPlayer());
        // Null for a player who was online before the plugin was enabled, so never registered.
        if (p != null) {
            p.getPacketReader().uninject();
        }
        // Runs even when p is null, which then just rebuilds the list unchanged.
        violationManager.unregisterPlayer(event.getPlayer());
    }

    public ViolationManager getViolationManager() {
        return violationManager;
    }

    public CheckManager getCheckManager() {
        return checkManager;
    }
}
