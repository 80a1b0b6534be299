package com.pririvex.froggythrowables.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Carries no fields. The unit codec writes no bytes and always decodes to the same instance.
 */
public record CancelChargingPayload() implements CustomPacketPayload {
    /**
     * This id has to be registered the same way on client and server for the packet to be
     * recognised.
     */
    public static final Type<CancelChargingPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("froggy-throwables", "cancel_charging"));
    
    // No data needed here!
    // The packet is essentially just a blank signal saying: "STOP CHARGING!"
    public static final StreamCodec<RegistryFriendlyByteBuf, CancelChargingPayload> CODEC = StreamCodec.unit(new CancelChargingPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
