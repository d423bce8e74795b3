// Stand-in for the Spigot 1.8.8 server's console (see README): loads the plug-in jar named by the
// first argument, then turns each line of standard input into a join, move, block, tick or quit.
package org.bukkit.craftbukkit;

import io.netty.channel.embedded.EmbeddedChannel;

import net.minecraft.server.v1_8_R3.PacketPlayInFlying;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class Console {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                execute(server, line);
            } catch (RuntimeException ex) {
                System.out.println("Cannot run \"" + line + "\": " + ex);
            }
        }
    }

    /**
     * Runs one line: join NAME X Y Z, move|look NAME X Y Z true|false, block X Y Z MATERIAL,
     * hurt NAME TICKS, tick N or quit NAME.
     */
    public static void execute(Server server, String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "":
                break;
            case "join":
                server.join(w[1], num(w[2]), num(w[3]), num(w[4]));
                break;
            case "move":
                send(player(server, w[1]), new PacketPlayInFlying.PacketPlayInPosition(num(w[2]), num(w[3]), num(w[4]), bool(w[5])));
                break;
            case "look":
                send(player(server, w[1]), new PacketPlayInFlying.PacketPlayInPositionLook(num(w[2]), num(w[3]), num(w[4]), bool(w[5])));
                break;
            case "block":
                server.getWorld().setType(new Location(server.getWorld(), num(w[1]), num(w[2]), num(w[3])), Material.valueOf(w[4]));
                break;
            case "hurt":
                // Sets the hurt timer directly, with none of the health change or damage event
                // that real damage brings.
                player(server, w[1]).getHandle().hurtTicks = Integer.parseInt(w[2]);
                break;
            case "tick":
                for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                    server.tick();
                }
                break;
            case "quit":
                server.quit(player(server, w[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown command " + w[0]);
        }
    }

    /**
     * writeInbound runs the whole pipeline at once on the calling thread, whereas the server reads
     * packets on Netty's network threads.
     */
    private static void send(CraftPlayer player, PacketPlayInFlying packet) {
        ((EmbeddedChannel) player.getHandle().playerConnection.networkManager.channel).writeInbound(packet);
    }

    private static CraftPlayer player(Server server, String name) {
        CraftPlayer player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }

    private static boolean bool(String s) {
        if (!s.equals("true") && !s.equals("false")) {
            throw new IllegalArgumentException("not true or false: " + s);
        }
        return s.equals("true");
    }
}
