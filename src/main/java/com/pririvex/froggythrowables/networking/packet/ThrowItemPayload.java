/*
 * Empty client-to-server signal to release a charged throw; the unit codec writes no bytes and
 * always decodes the same instance, so the server acts only on who sent it and what they hold.
 */
package com.pririvex.froggythrowables.networking.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ThrowItemPayload() implements CustomPacketPayload {
    public static final Type<ThrowItemPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("froggy-throwables", "throw_item"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ThrowItemPayload> CODEC = StreamCodec.unit(new ThrowItemPayload());
    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
