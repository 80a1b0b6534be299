/*
 * Empty client-to-server signal asking the server to start charging the sender's throw; the server
 * handler takes the player from the packet context, not from the payload.
 */
package com.pririvex.froggythrowables.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record StartChargingPayload() implements CustomPacketPayload {
    /**
     * Both the sender and the registered receiver use TYPE as the key that matches this packet.
     */
    public static final Type<StartChargingPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("froggy-throwables", "start_charging"));
    
    // No data needed: just a simple "Hey server, this player is charging!"
    public static final StreamCodec<RegistryFriendlyByteBuf, StartChargingPayload> CODEC = StreamCodec.unit(new StartChargingPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
