/*
 * Checks that loading the mod registers its entity type, each direction's payloads with matching
 * receivers, and its listeners, renderer, HUD element and data generator. It then follows a
 * drop-key charge through the game. Holding the key puts the player in chargingPlayers, and both
 * players get a true and then a false SyncChargingPayload. Releasing after a long enough hold
 * throws one item, a short tap drops it, and a change to the held stack cancels the charge.
 * Flight, landing, vanilla throwables, server-side checks and render distance are covered as well.
 */
package com.pririvex.froggythrowables;

import static com.pririvex.froggythrowables.keybinds.ThrowingState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pririvex.froggythrowables.entity.ModEntityTypes;
import com.pririvex.froggythrowables.entity.custom.ModdedThrownItemProjectileEntity;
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
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * Loading the mod, and throwing, through the stand-in game.
 */
class ModTest extends GameTest {
    @Test
    void loadingTheModRegistersEachPart() {
        // The registry must hold the very instance kept in the static field, with its 0.25 by 0.25
        // box and MISC category.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("froggy-throwables", "modded_thrown_item_projectile"));
        assertSame(ModEntityTypes.MODDED_THROWN_ITEM_PROJECTILE_ENTITY_TYPE, type);
        assertEquals(List.of(0.25F, 0.25F, MobCategory.MISC), List.of(type.width(), type.height(), type.category()));

        // Three payloads go to the server and one goes to clients; each codec set must equal its
        // receiver set, so a payload missing either a receiver or a codec fails.
        var serverbound = Set.of(StartChargingPayload.TYPE, ThrowItemPayload.TYPE, CancelChargingPayload.TYPE);
        assertEquals(serverbound, PayloadTypeRegistry.serverboundPlay().codecs.keySet());
        assertEquals(serverbound, ServerPlayNetworking.RECEIVERS.keySet());
        assertEquals(Set.of(SyncChargingPayload.TYPE), PayloadTypeRegistry.clientboundPlay().codecs.keySet());
        assertEquals(Set.of(SyncChargingPayload.TYPE), ClientPlayNetworking.RECEIVERS.keySet());

        // Exactly one disconnect listener, one HUD element and one use-item listener, so
        // registering any of them twice also fails.
        assertEquals(1, ServerPlayConnectionEvents.DISCONNECT.listeners.size());
        assertInstanceOf(ThrownItemRenderer.class, EntityRenderers.PROVIDERS.get(type).create(new EntityRendererProvider.Context()));
        assertEquals(Set.of(Identifier.fromNamespaceAndPath("froggythrowables", "arm_spring_tick")), HudElementRegistry.ELEMENTS.keySet());
        assertEquals(1, UseItemCallback.EVENT.listeners.size());
        assertInstanceOf(FroggyThrowablesDataGenerator.class, Knot.runDataGeneration().get(0));
    }

    @Test
    void disconnectingTakesAChargingPlayerOut() {
        // A single tick with the key down is enough for the server to list the player, and
        // onDisconnect must take the player out through the disconnect listener.
        holding(Items.STICK, 16);
        game.options.keyDrop.setDown(true);
        game.runTick();
        assertTrue(chargingPlayers.contains(player.getId()));
        player.connection.onDisconnect();
        assertFalse(chargingPlayers.contains(player.getId()));
    }
    /**
     * Both players must have received exactly a true and then a false sync for the charger, in
     * that order, and the server and client charging sets must end empty.
     */
    void assertChargedThenStopped() {
        var sent = List.of(new SyncChargingPayload(player.getId(), true), new SyncChargingPayload(player.getId(), false));
        assertEquals(List.of(sent, sent), List.of(player.sent, other.sent));
        assertTrue(chargingPlayers.isEmpty() && clientChargingPlayers.isEmpty());
    }

    @Test
    void holdingSixTicksThrowsOneItemAlongTheLook() {
        holding(Items.STICK, 16);
        holdDrop(6);
        Vec3 velocity = last(ModdedThrownItemProjectileEntity.class).getDeltaMovement();
        Vec3 look = player.getLookAngle();
        // The velocity's component along the unit look vector must be 1 within 0.01, so the item
        // leaves at speed 1 along the look.
        assertEquals(1.0, velocity.x() * look.x() + velocity.y() * look.y() + velocity.z() * look.z(), 0.01);
        assertEquals(15, player.getMainHandItem().getCount());
        assertChargedThenStopped();
    }

    @Test
    void theThrownItemFallsAndDropsOnceWhereItLands() {
        holding(Items.STICK, 16);
        holdDrop(8);
        var projectile = last(ModdedThrownItemProjectileEntity.class);
        double rise = projectile.getDeltaMovement().y();
        frames(1);
        // One tick takes exactly 0.06 off the vertical speed whatever the rise was, so no drag
        // factor scales it here.
        assertEquals(rise - 0.06, projectile.getDeltaMovement().y(), 1e-9);
        frames(40);
        // Within 40 more ticks it lands: the projectile is removed, a pickup sound is logged, and
        // exactly one ItemEntity holding one stick appears at the projectile's last position.
        assertTrue(projectile.isRemoved() && game.level.log.stream().anyMatch(line -> line.startsWith("sound minecraft:entity.item.pickup")));
        assertEquals(1, count(ItemEntity.class));
        assertEquals("1 minecraft:stick", last(ItemEntity.class).getItem().toString());
        assertEquals(projectile.position(), last(ItemEntity.class).position());
    }

    @Test
    void tridentsFireChargesAndTaggedItemsThrowTheirOwnWay() {
        // A trident leaves at eye height and uses up the only one; a fire charge spawns one small
        // fireball, takes one of four and logs level event 1018 at the player's block; a snowball
        // becomes a vanilla Snowball; and in creative a stick throw keeps all 16.
        holding(Items.TRIDENT, 1);
        holdDrop(8);
        assertEquals(List.of(player.getEyeY(), 0), List.of(last(ThrownTrident.class).getY(), player.getMainHandItem().getCount()));
        holding(Items.FIRE_CHARGE, 4);
        holdDrop(8);
        assertEquals(List.of(1L, 3), List.of(count(SmallFireball.class), player.getMainHandItem().getCount()));
        assertTrue(game.level.log.contains("level event 1018 at " + player.blockPosition()));
        holding(Items.SNOWBALL, 16);
        holdDrop(8);
        assertEquals(List.of(Snowball.class, 15), List.of(last(Projectile.class).getClass(), player.getMainHandItem().getCount()));
        player.setCreative(true);
        holding(Items.STICK, 16);
        holdDrop(8);
        assertEquals(16, player.getMainHandItem().getCount());
    }

    @Test
    void aShortTapCancelsTheChargeAndDropsOneItem() {
        holding(Items.STICK, 16);
        // Five ticks is too short while six throws, so the threshold lies between them: nothing is
        // launched here, one stick drops as an item and 15 remain.
        holdDrop(5);
        assertEquals(0, count(Projectile.class));
        assertEquals(List.of("1 minecraft:stick", 15), List.of(last(ItemEntity.class).getItem().toString(), player.getMainHandItem().getCount()));
        assertChargedThenStopped();
    }

    @Test
    void theChargeIsCancelledWhenTheHeldItemCannotBeThrown() {
        // Each change, made after two charging frames, must cancel the charge: a stack of 15
        // instead of 16, an egg, an empty stack, or a cooldown of 20 on the stick.
        List<Runnable> changes = List.of(() -> holding(Items.STICK, 15), () -> holding(Items.EGG, 16),
                () -> holding(Items.STICK, 0), () -> player.getCooldowns().addCooldown(player.getMainHandItem(), 20));
        for (Runnable change : changes) {
            holding(Items.STICK, 16);
            game.options.keyDrop.setDown(true);
            frames(2);
            change.run();
            holdDrop(1);
            assertEquals(new SyncChargingPayload(player.getId(), false), player.sent.get(player.sent.size() - 1));
            assertTrue(chargingPlayers.isEmpty() && clientChargingPlayers.isEmpty());
        }
        assertEquals(0, count(Projectile.class));

        holding(Items.APPLE, 4);
        game.options.keyUse.setDown(true);
        // While the apple is being eaten, neither a tap nor an eight-tick hold of drop may start a
        // charge, and eating goes on.
        holdDrop(0);
        holdDrop(8);
        assertTrue(player.isUsingItem() && chargingPlayers.isEmpty());
    }

    @Test
    void theServerThrowsOnlyForAStartedCharge() {
        // Each send runs the server receiver at once: a throw with no started charge, a start
        // during a cooldown and a start with an empty hand must all leave chargingPlayers empty.
        holding(Items.STICK, 16);
        ClientPlayNetworking.send(new ThrowItemPayload());
        player.getCooldowns().addCooldown(player.getMainHandItem(), 20);
        ClientPlayNetworking.send(new StartChargingPayload());
        holding(Items.STICK, 0);
        ClientPlayNetworking.send(new StartChargingPayload());
        assertTrue(chargingPlayers.isEmpty());

        holding(Items.APPLE, 4);
        ClientPlayNetworking.send(new StartChargingPayload());
        // An apple can be charged through the payloads, but one start gives only one throw: the
        // second ThrowItemPayload spawns nothing, leaving one projectile and three apples.
        ClientPlayNetworking.send(new ThrowItemPayload());
        ClientPlayNetworking.send(new ThrowItemPayload());
        assertEquals(List.of(1L, 3), List.of(count(Projectile.class), player.getMainHandItem().getCount()));
    }

    @Test
    void theProjectileIsHiddenCloseUpOnItsFirstTickAndBeyondItsRange() {
        var projectile = ModEntityTypes.MODDED_THROWN_ITEM_PROJECTILE_ENTITY_TYPE.create(game.level);
        // A new projectile is hidden below a squared distance of 0.5 and from 256 on, which is 16
        // blocks; once tickCount is 2, the close-up limit no longer applies.
        assertEquals(List.of(false, true, true, false), List.of(projectile.shouldRenderAtSqrDistance(0.49),
                projectile.shouldRenderAtSqrDistance(0.5), projectile.shouldRenderAtSqrDistance(255.9), projectile.shouldRenderAtSqrDistance(256)));
        projectile.tickCount = 2;
        assertTrue(projectile.shouldRenderAtSqrDistance(0.49));
    }
}
