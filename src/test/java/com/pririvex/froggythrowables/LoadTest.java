package com.pririvex.froggythrowables;

import static org.junit.jupiter.api.Assertions.*;

import com.pririvex.froggythrowables.entity.ModEntityTypes;
import com.pririvex.froggythrowables.entity.custom.ModdedThrownItemProjectileEntity;
import com.pririvex.froggythrowables.keybinds.ThrowingState;
import com.pririvex.froggythrowables.networking.packet.*;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    @Test
    void loadingTheModRegistersEachPart() {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("froggy-throwables", "modded_thrown_item_projectile"));
        assertSame(ModEntityTypes.MODDED_THROWN_ITEM_PROJECTILE_ENTITY_TYPE, type);
        assertEquals(List.of(0.25F, 0.25F, MobCategory.MISC), List.of(type.getWidth(), type.getHeight(), type.getCategory()));
        assertInstanceOf(ModdedThrownItemProjectileEntity.class, type.create(game.level));

        var serverbound = Set.of(StartChargingPayload.TYPE, ThrowItemPayload.TYPE, CancelChargingPayload.TYPE);
        assertEquals(serverbound, PayloadTypeRegistry.serverboundPlay().codecs.keySet());
        assertEquals(Set.of(SyncChargingPayload.TYPE), PayloadTypeRegistry.clientboundPlay().codecs.keySet());
        assertEquals(serverbound, ServerPlayNetworking.RECEIVERS.keySet());
        assertEquals(Set.of(SyncChargingPayload.TYPE), ClientPlayNetworking.RECEIVERS.keySet());

        assertEquals(1, ServerPlayConnectionEvents.DISCONNECT.listeners.size());
        assertInstanceOf(ThrownItemRenderer.class, EntityRenderers.PROVIDERS.get(type).create(new EntityRendererProvider.Context()));
        assertEquals(Set.of(Identifier.fromNamespaceAndPath("froggythrowables", "arm_spring_tick")), HudElementRegistry.ELEMENTS.keySet());
        assertEquals(1, UseItemCallback.EVENT.listeners.size());
        assertInstanceOf(FroggyThrowablesDataGenerator.class, Knot.runDataGeneration().get(0));
    }

    @Test
    void disconnectingTakesAChargingPlayerOut() {
        holding(Items.STICK, 16);
        game.options.keyDrop.setDown(true);
        game.runTick();
        assertTrue(ThrowingState.chargingPlayers.contains(player.getId()));

        player.connection.onDisconnect();
        assertFalse(ThrowingState.chargingPlayers.contains(player.getId()));
    }
}
