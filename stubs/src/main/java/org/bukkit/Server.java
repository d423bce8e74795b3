// Stand-in for the Spigot 1.8.8 server (see README): one world, its players, the plug-in's listeners
// and timers, and ticks run on demand.
package org.bukkit;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World();
    private final LinkedHashMap<String, CraftPlayer> players = new LinkedHashMap<>();
    private final ArrayList<Runnable> timers = new ArrayList<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    /**
     * An exact, case-sensitive lookup, unlike the server's getPlayer, which also matches a
     * case-insensitive name prefix.
     */
    public CraftPlayer getPlayer(String name) {
        return players.get(name);
    }

    /**
     * Loads a plug-in jar (or classes folder) as the server does: creates the class that its
     * plugin.yml names as main and enables it.
     */
    public void loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        if (yml == null) {
            throw new IOException("no plugin.yml in " + file);
        }
        String main = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(yml.openStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("main:")) {
                    // A prefix test replaces YAML parsing, so quotes or trailing text after main:
                    // stay in the class name, and a missing main line fails in loadClass instead
                    // of with the server's descriptor error.
                    main = line.substring(5).trim();
                }
            }
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    public void join(String name, double x, double y, double z) {
        CraftPlayer player = new CraftPlayer(this, name, new Location(world, x, y, z));
        players.put(name, player);
        System.out.println(name + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void quit(CraftPlayer player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName());
        player.getHandle().playerConnection.networkManager.channel.close();
        System.out.println(player.getName() + " left the game");
    }

    /**
     * One server tick: counts hurtTicks down, then runs the timers that are due.
     */
    public void tick() {
        for (CraftPlayer player : players.values()) {
            if (player.getHandle().hurtTicks > 0) {
                player.getHandle().hurtTicks--;
            }
        }
        for (Runnable timer : new ArrayList<>(timers)) {
            timer.run();
        }
    }

    public void runTaskTimer(Runnable task, long delay, long period) {
        timers.add(new Runnable() {
            private long wait = delay;

            @Override
            public void run() {
                if (--wait <= 0) {
                    wait = period;
                    task.run();
                }
            }
        });
    }
}
