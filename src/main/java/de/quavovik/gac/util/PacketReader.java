package de.quavovik.gac.util;

import de.quavovik.gac.Main;
import de.quavovik.gac.check.Check;
import de.quavovik.gac.violation.ViolationPlayer;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import net.minecraft.server.v1_8_R3.Packet;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sits in the player's Netty pipeline just before the server's "packet_handler" and hands every
 * incoming packet to the registered checks before the server sees it.
 */
public class PacketReader {
    private static final String HANDLER_NAME = "GAC";

    private final Player player;

    public PacketReader(Player player) {
        this.player = player;
    }

    public void inject() {
        getChannel().pipeline().addBefore("packet_handler", HANDLER_NAME, new ChannelInboundHandlerAdapter() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
                if (msg instanceof Packet) {
                    ViolationPlayer p = Main.INSTANCE.getViolationManager().getPlayer(player);
                    for (Check check : Main.INSTANCE.getCheckManager().getChecks()) {
                        check.onPacket((Packet<?>) msg, p);
                    }
                }
                super.channelRead(ctx, msg);
            }
        });
    }

    /**
     * Does nothing when the handler is not in the pipeline, as after an earlier call.
     */
    public void uninject() {
        if (getChannel().pipeline().get(HANDLER_NAME) != null) {
            getChannel().pipeline().remove(HANDLER_NAME);
        }
    }

    private Channel getChannel() {
        return ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel;
    }
}
