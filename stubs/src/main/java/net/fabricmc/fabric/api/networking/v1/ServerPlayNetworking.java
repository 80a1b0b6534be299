// Stand-in for Fabric API's ServerPlayNetworking: server receivers, and sending to a client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

import java.util.HashMap;
import java.util.Map;

public final class ServerPlayNetworking {
    public static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<CustomPacketPayload>> RECEIVERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, (PlayPayloadHandler<CustomPacketPayload>) handler) == null;
    }

    // The player keeps what it was sent; its client, if it runs here, receives it.
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        CustomPacketPayload received = PayloadTypeRegistry.clientboundPlay().transfer(payload);
        player.sent.add(received);
        // Records the payload and calls the client receiver at once on this thread; Fabric only
        // sends a packet and keeps no list of what was sent.
        if (player.client != null) ClientPlayNetworking.RECEIVERS.get(received.type()).receive(received, new ClientPlayNetworking.Context(player.client));
    }

    public static void receive(ServerPlayer player, CustomPacketPayload payload) { RECEIVERS.get(payload.type()).receive(payload, new Context(player)); }

    public record Context(ServerPlayer player) {}

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }
}
