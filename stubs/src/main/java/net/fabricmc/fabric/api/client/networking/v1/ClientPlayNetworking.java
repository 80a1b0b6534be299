// Stand-in for Fabric API's ClientPlayNetworking: client receivers, and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import java.util.HashMap;
import java.util.Map;

public final class ClientPlayNetworking {
    public static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<CustomPacketPayload>> RECEIVERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, (PlayPayloadHandler<CustomPacketPayload>) handler) == null;
    }

    public static void send(CustomPacketPayload payload) {
        // Runs the server receiver at once on this thread after a codec round trip, whereas Fabric
        // queues a packet to the server.
        ServerPlayNetworking.receive(Minecraft.getInstance().player.serverPlayer, PayloadTypeRegistry.serverboundPlay().transfer(payload));
    }

    public record Context(Minecraft client) {}

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }
}
