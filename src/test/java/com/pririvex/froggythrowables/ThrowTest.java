package com.pririvex.froggythrowables;

import static org.junit.jupiter.api.Assertions.*;

import com.pririvex.froggythrowables.entity.ModEntityTypes;
import com.pririvex.froggythrowables.entity.custom.ModdedThrownItemProjectileEntity;
import com.pririvex.froggythrowables.keybinds.ThrowingState;
import com.pririvex.froggythrowables.networking.packet.*;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ThrowTest extends GameTest {
    void assertBothClientsGot(SyncChargingPayload... payloads) {
        assertEquals(List.of(payloads), player.sent);
        assertEquals(List.of(payloads), other.sent);
    }

    @Test
    void holdingSixTicksThrowsOneItemAlongTheLook() {
        holding(Items.STICK, 16);
        holdDrop(6);

        Vec3 velocity = last(ModdedThrownItemProjectileEntity.class).getDeltaMovement();
        Vec3 look = player.getLookAngle();
        assertEquals(1.0, velocity.x() * look.x() + velocity.y() * look.y() + velocity.z() * look.z(), 0.01);
        assertEquals(15, player.getMainHandItem().getCount());
        assertTrue(ThrowingState.chargingPlayers.isEmpty());
        assertBothClientsGot(new SyncChargingPayload(player.getId(), true), new SyncChargingPayload(player.getId(), false));
    }

    @Test
    void theThrownItemFallsAndDropsOnceWhereItLands() {
        holding(Items.STICK, 16);
        holdDrop(8);
        var projectile = last(ModdedThrownItemProjectileEntity.class);
        double rise = projectile.getDeltaMovement().y();
        game.runTick();
        assertEquals(rise - 0.06, projectile.getDeltaMovement().y(), 1e-9);

        frames(40, 0);
        assertTrue(projectile.isRemoved());
        assertTrue(game.level.log.stream().anyMatch(line -> line.startsWith("sound minecraft:entity.item.pickup")));
        ItemEntity drop = last(ItemEntity.class);
        assertEquals("1 minecraft:stick", drop.getItem().toString());
        assertEquals(projectile.position(), drop.position());
        assertEquals(1, count(ItemEntity.class));
    }

    @Test
    void tridentsFireChargesAndTaggedItemsThrowTheirOwnWay() {
        holding(Items.TRIDENT, 1);
        holdDrop(8);
        assertEquals(player.getEyeY(), last(ThrownTrident.class).getY());
        assertEquals(1, player.getMainHandItem().getCount());

        holding(Items.FIRE_CHARGE, 4);
        holdDrop(8);
        assertEquals(1, count(SmallFireball.class));
        assertTrue(game.level.log.contains("level event 1018 at " + player.blockPosition()));
        assertEquals(3, player.getMainHandItem().getCount());

        holding(Items.SNOWBALL, 16);
        holdDrop(8);
        assertEquals(Snowball.class, last(Projectile.class).getClass());
        assertEquals("1 minecraft:snowball", last(Snowball.class).getItem().toString());
        assertEquals(15, player.getMainHandItem().getCount());

        player.setCreative(true);
        holding(Items.STICK, 16);
        holdDrop(8);
        assertEquals(16, player.getMainHandItem().getCount());
    }

    @Test
    void aShortTapCancelsTheChargeAndDropsOneItem() {
        holding(Items.STICK, 16);
        holdDrop(5);

        assertEquals(0, count(Projectile.class));
        assertEquals("1 minecraft:stick", last(ItemEntity.class).getItem().toString());
        assertEquals(15, player.getMainHandItem().getCount());
        assertTrue(ThrowingState.chargingPlayers.isEmpty() && ThrowingState.clientChargingPlayers.isEmpty());
        assertBothClientsGot(new SyncChargingPayload(player.getId(), true), new SyncChargingPayload(player.getId(), false));
    }

    @Test
    void theChargeIsCancelledWhenTheHeldItemCannotBeThrown() {
        List<Runnable> changes = List.of(
                () -> holding(Items.STICK, 15),
                () -> holding(Items.EGG, 16),
                () -> player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY),
                () -> player.getCooldowns().addCooldown(player.getMainHandItem(), 20));
        for (Runnable change : changes) {
            holding(Items.STICK, 16);
            player.sent.clear();
            game.options.keyDrop.setDown(true);
            frames(2, 0);
            change.run();
            game.runTick();
            assertTrue(ThrowingState.chargingPlayers.isEmpty() && ThrowingState.clientChargingPlayers.isEmpty());
            assertEquals(new SyncChargingPayload(player.getId(), false), player.sent.get(player.sent.size() - 1));
            holdDrop(0);
            frames(30, 0);
        }
        assertEquals(0, count(Projectile.class));

        holding(Items.APPLE, 4);
        game.options.keyUse.setDown(true);
        game.runTick();
        holdDrop(8);
        assertTrue(player.isUsingItem());
        assertTrue(ThrowingState.chargingPlayers.isEmpty());
    }

    @Test
    void theServerThrowsOnlyForAStartedCharge() {
        holding(Items.STICK, 16);
        ClientPlayNetworking.send(new ThrowItemPayload());
        player.getCooldowns().addCooldown(player.getMainHandItem(), 20);
        ClientPlayNetworking.send(new StartChargingPayload());
        assertTrue(ThrowingState.chargingPlayers.isEmpty());

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        ClientPlayNetworking.send(new StartChargingPayload());
        assertTrue(ThrowingState.chargingPlayers.isEmpty());

        holding(Items.APPLE, 4);
        ClientPlayNetworking.send(new StartChargingPayload());
        ClientPlayNetworking.send(new ThrowItemPayload());
        ClientPlayNetworking.send(new ThrowItemPayload());
        assertEquals(1, count(Projectile.class));
        assertEquals(3, player.getMainHandItem().getCount());
    }

    @Test
    void theProjectileIsHiddenCloseUpOnItsFirstTickAndBeyondItsRange() {
        var projectile = ModEntityTypes.MODDED_THROWN_ITEM_PROJECTILE_ENTITY_TYPE.create(game.level);
        assertFalse(projectile.shouldRenderAtSqrDistance(0.49));
        assertTrue(projectile.shouldRenderAtSqrDistance(0.5));
        assertTrue(projectile.shouldRenderAtSqrDistance(255.9));
        assertFalse(projectile.shouldRenderAtSqrDistance(256));
        projectile.tickCount = 2;
        assertTrue(projectile.shouldRenderAtSqrDistance(0.49));
    }
}
