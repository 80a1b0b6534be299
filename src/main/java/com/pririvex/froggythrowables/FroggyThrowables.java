/*
 * Sets up the shared side of the mod by registering entity types with their attributes, then the
 * payload codecs for three client-to-server messages and one server-to-client message, then the
 * server receivers through ModMessages. The codecs come before the receivers because Fabric
 * requires a payload type to be registered before a handler for it. On disconnect, the player's
 * entity id is taken out of the server's set of charging players.
 */
package com.pririvex.froggythrowables;

import com.pririvex.froggythrowables.entity.ModEntityTypes;
import com.pririvex.froggythrowables.keybinds.ThrowingState;
import com.pririvex.froggythrowables.networking.ModMessages;
import com.pririvex.froggythrowables.networking.packet.CancelChargingPayload;
import com.pririvex.froggythrowables.networking.packet.StartChargingPayload;
import com.pririvex.froggythrowables.networking.packet.SyncChargingPayload;
import com.pririvex.froggythrowables.networking.packet.ThrowItemPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FroggyThrowables implements ModInitializer {
    public static final String MOD_ID = "froggy-throwables";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModEntityTypes.registerModEntityTypes();
        ModEntityTypes.registerAttributes();

        PayloadTypeRegistry.serverboundPlay().register(StartChargingPayload.TYPE, StartChargingPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(ThrowItemPayload.TYPE, ThrowItemPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(CancelChargingPayload.TYPE, CancelChargingPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(SyncChargingPayload.TYPE, SyncChargingPayload.CODEC);

        ModMessages.RegisterC2SPackets();

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Without this, a player who disconnects mid-charge would stay in the set under an id
            // the server may later reuse.
            ThrowingState.chargingPlayers.remove(handler.player.getId());
        });
    }
}
