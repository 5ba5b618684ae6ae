// Stand-in for Minecraft: a player's connection; action bar and title packets are printed.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void send(Packet<?> packet) {
        // Any other packet type, title animation timings included, is dropped without output.
        if (packet instanceof ClientboundSetActionBarTextPacket p) player.show("(actionbar) " + p.text().getString());
        else if (packet instanceof ClientboundSetTitleTextPacket p) player.show("(title) " + p.text().getString());
        else if (packet instanceof ClientboundSetSubtitleTextPacket p) player.show("(subtitle) " + p.text().getString());
    }
}
