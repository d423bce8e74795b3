/*
 * Runs the plug-in against an in-memory server by feeding console lines for joins, packets,
 * blocks, damage and ticks, then reads the plug-in's per-player state back through Main.INSTANCE.
 * Each packet goes through the player's Netty pipeline, where the plug-in's handler sits before
 * packet_handler. So while the checks run, getLocation still returns the previous position, and
 * the stub moves the player only afterwards. Each test starts from its own Server, so players,
 * blocks and timers do not carry over between tests.
 */
package de.quavovik.gac;

import de.quavovik.gac.violation.ViolationPlayer;
import de.quavovik.gac.violation.value.ValueAction;

import io.netty.channel.ChannelPipeline;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Server;
import org.bukkit.craftbukkit.Console;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Drives the stand-in server, with the plug-in loaded from plugin.yml, through console lines.
 */
public class GacTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        // Loading reads the main class from plugin.yml under target/classes, so the classes must
        // be compiled there before the tests run.
        server = new Server();
        server.loadPlugin(new File("target/classes"));
    }

    private void run(int times, String line) {
        for (int i = 0; i < times; i++) {
            Console.execute(server, line);
        }
    }

    private ViolationPlayer tracked(String name) {
        return Main.INSTANCE.getViolationManager().getPlayer(server.getPlayer(name));
    }

    /**
     * Throws NullPointerException once the player has quit, because getPlayer then returns null,
     * so take the pipeline beforehand when it must be checked after a quit.
     */
    private ChannelPipeline pipeline(String name) {
        return server.getPlayer(name).getHandle().playerConnection.networkManager.channel.pipeline();
    }

    @Test
    public void playerValuesAndViolationCounts() {
        run(1, "join Steve 0 64 0");
        ViolationPlayer p = tracked("Steve");

        // ADD 2 and then SUBTRACT 0.5 leave 1.5, so both work on the stored value rather than
        // replacing it.
        p.updatePlayerValue("speed", ValueAction.ADD, 2);
        p.updatePlayerValue("speed", ValueAction.SUBTRACT, 0.5);
        assertEquals(1.5, p.getPlayerValue("speed"), 0);
        p.updatePlayerValue("speed", ValueAction.SET, 7);
        assertEquals(7, p.getPlayerValue("speed"), 0);
        // A value never set counts as 0, so subtracting 1 from it gives -1.
        p.updatePlayerValue("unseen", ValueAction.SUBTRACT, 1);
        assertEquals(-1, p.getPlayerValue("unseen"), 0);

        p.violate("movement.speedA");
        p.violate("movement.flightA");
        // Resetting one check leaves the other check's count alone; the no-argument form below
        // clears every count, and counting then starts again at 1.
        p.resetViolations("movement.speedA");
        assertEquals(0, p.getViolations("movement.speedA"));
        assertEquals(1, p.getViolations("movement.flightA"));
        p.resetViolations();
        assertEquals(0, p.getViolations("movement.flightA"));
        p.violate("movement.flightA");
        assertEquals(1, p.getViolations("movement.flightA"));
    }

    @Test
    public void joinInjectsAndQuitRemovesOnlyThatPlayer() throws Exception {
        run(1, "join Steve 0 64 0");
        run(1, "join Alex 5 64 5");
        // The handler must come directly before packet_handler to see each packet first; only the
        // first two names are compared.
        assertEquals(Arrays.asList("GAC", "packet_handler"), pipeline("Steve").names().subList(0, 2));
        // Kept now because after the quit getPlayer returns null and pipeline("Alex") would throw.
        ChannelPipeline alex = pipeline("Alex");

        run(1, "quit Alex");
        assertNull(alex.get("GAC"));
        // Only Steve's record stays tracked after Alex quits.
        assertEquals(Arrays.asList(tracked("Steve")), Main.INSTANCE.getViolationManager().getPlayers());
        assertNotNull(pipeline("Steve").get("GAC"));

        // A player online before the plug-in was enabled, as after a reload, was never registered.
        Server reloaded = new Server();
        Console.execute(reloaded, "join Notch 0 64 0");
        reloaded.loadPlugin(new File("target/classes"));
        // Server.quit calls the quit event before removing the player, so if any listener threw on
        // this unknown player, Notch would stay online and the assertion below would fail.
        Console.execute(reloaded, "quit Notch");
        assertNull(reloaded.getPlayer("Notch"));
    }

    @Test
    public void speedAFlagsLongStepsUnlessHurt() {
        run(1, "join Steve 0 64 0");
        // Steps between consecutive positions: this 0.4 step passes, while the next step of 1.0
        // and then 0.5 (dx 0.3, dz 0.4) are each flagged.
        run(1, "move Steve 0 64 0.4 true");
        assertEquals(0, tracked("Steve").getViolations("movement.speedA"));
        run(1, "move Steve 1 64 0.4 false");
        assertEquals(1, tracked("Steve").getViolations("movement.speedA"));
        run(1, "move Steve 1.3 64 0.8 true");
        assertEquals(2, tracked("Steve").getViolations("movement.speedA"));

        // hurtTicks at 2 lets a 1.7 step pass; two ticks count it back to 0, so the next step of
        // 1.0 is flagged again.
        run(1, "hurt Steve 2");
        run(1, "move Steve 3 64 0.8 false");
        assertEquals(2, tracked("Steve").getViolations("movement.speedA"));
        run(1, "tick 2");
        run(1, "move Steve 4 64 0.8 false");
        assertEquals(3, tracked("Steve").getViolations("movement.speedA"));
    }

    @Test
    public void flightAFlagsHoveringAfterFortyAirPackets() {
        run(1, "join Steve 0 100 0");
        // 51 identical air packets at y 100 pass and the 52nd is the first one flagged.
        run(51, "move Steve 0 100 0 false");
        assertEquals(0, tracked("Steve").getViolations("movement.flightA"));
        run(1, "move Steve 0 100 0 false");
        assertEquals(1, tracked("Steve").getViolations("movement.flightA"));
        // A drop to y 99 followed by a ground packet leaves the floating value at 0.
        run(1, "move Steve 0 99 0 false");
        run(1, "move Steve 0 99 0 true");
        assertEquals(0, tracked("Steve").getPlayerValue("floating"), 0);
    }

    @Test
    public void flightBFlagsGroundClaimsOverAirUntilABlockIsBelow() {
        run(1, "join Steve 0 70 0");
        // Five ground claims with only air below pass, and the sixth is flagged.
        run(5, "look Steve 0 70 0 true");
        assertEquals(0, tracked("Steve").getViolations("movement.flightB"));
        run(1, "look Steve 0 70 0 true");
        assertEquals(1, tracked("Steve").getViolations("movement.flightB"));

        // Stone at y 68 is two below the feet at y 70, with air at 69, and that is enough to zero
        // airTicks; the count stays at 1.
        run(1, "block 0 68 0 STONE");
        run(1, "look Steve 0 70 0 true");
        assertEquals(0, tracked("Steve").getPlayerValue("airTicks"), 0);
        assertEquals(1, tracked("Steve").getViolations("movement.flightB"));
    }

    @Test
    public void limitStopsCheckingAndTheNextTickKicks() {
        run(1, "join Steve 0 70 0");
        ViolationPlayer p = tracked("Steve");
        // Packets 6 to 25 each flag, 20 in all. At that count the handler is removed and the kick
        // is only marked, since the player is still online below, so the three packets after it
        // change nothing.
        run(25, "look Steve 0 70 0 true");
        assertEquals(20, p.getViolations("movement.flightB"));
        assertTrue(p.isShouldKick());
        assertNull(pipeline("Steve").get("GAC"));
        run(3, "look Steve 0 70 0 true");
        assertEquals(20, p.getViolations("movement.flightB"));

        // Standard output is swapped to catch the message that kickPlayer prints, and it is
        // restored in finally even if the tick throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Server.tick runs only the hurt countdown and the scheduled timers, so the kick comes
            // from a timer the plug-in scheduled; the quit it causes also drops the tracked
            // record.
            run(1, "tick 1");
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Steve was kicked: GAC detected you cheating!"));
        assertNull(server.getPlayer("Steve"));
        assertTrue(Main.INSTANCE.getViolationManager().getPlayers().isEmpty());
    }
}
