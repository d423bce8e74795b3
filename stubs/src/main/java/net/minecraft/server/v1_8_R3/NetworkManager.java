// Stand-in for the Spigot 1.8.8 server's NetworkManager (see README): the server's handler at the
// end of the player's channel, an in-memory Netty channel here.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager extends ChannelInboundHandlerAdapter {
    public final Channel channel = new EmbeddedChannel(new ChannelInitializer<Channel>() {
        @Override
        protected void initChannel(Channel channel) {
            channel.pipeline().addLast("packet_handler", NetworkManager.this);
        }
    });
    private final EntityPlayer player;

    public NetworkManager(EntityPlayer player) {
        this.player = player;
    }

    /**
     * Moves the player to the position that a packet carries.
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof PacketPlayInFlying) {
            PacketPlayInFlying packet = (PacketPlayInFlying) msg;
            player.locX = packet.a();
            player.locY = packet.b();
            player.locZ = packet.c();
        }
    }
}
