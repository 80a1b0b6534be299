/*
 * Server-to-client packet carrying one player's entity id and whether that player is now charging;
 * clients add that id to their charging set or remove it.
 */
package com.pririvex.froggythrowables.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SyncChargingPayload(int entityId, boolean isCharging) implements CustomPacketPayload {
    public static final Type<SyncChargingPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("froggy-throwables", "sync_charging"));
    /**
     * On the wire this is a VarInt id followed by one boolean byte, read back into the constructor
     * in that same order. For example, id 300 needs two VarInt bytes plus the flag byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncChargingPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SyncChargingPayload::entityId,
            ByteBufCodecs.BOOL, SyncChargingPayload::isCharging,
            SyncChargingPayload::new
    );
    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
