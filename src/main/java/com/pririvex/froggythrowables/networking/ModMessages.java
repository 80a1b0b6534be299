/*
 * Server handlers run a charge-then-throw cycle for each player. A start packet puts the player's
 * entity id into ThrowingState.chargingPlayers, and a throw or cancel packet takes it out; a throw
 * only acts if that removal found the id. On a throw, the main-hand stack is either passed to its
 * own vanilla use or launched as a projectile and shrunk by one outside creative. Each accepted
 * change is sent as a SyncChargingPayload to all players in the sender's level, and the client
 * handler mirrors it in ThrowingState.clientChargingPlayers.
 */
package com.pririvex.froggythrowables.networking;

import com.pririvex.froggythrowables.entity.custom.ModdedThrownItemProjectileEntity;
import com.pririvex.froggythrowables.keybinds.ArmSpringState;
import com.pririvex.froggythrowables.keybinds.ThrowingState;
import com.pririvex.froggythrowables.networking.packet.CancelChargingPayload;
import com.pririvex.froggythrowables.networking.packet.StartChargingPayload;
import com.pririvex.froggythrowables.networking.packet.SyncChargingPayload;
import com.pririvex.froggythrowables.networking.packet.ThrowItemPayload;
import com.pririvex.froggythrowables.tags.ModTags;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.arrow.ThrownTrident;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ModMessages {

    // --- Packet Handling ---
    // Tagged charging items (except tridents and fire charges) go through their normal vanilla use
    private static boolean shouldSimulateVanillaUse(ItemStack stack) {
        // When this is true, the item's own use decides what is spawned and consumed, so the throw
        // handler does not shrink the stack itself.
        return stack.is(ModTags.CHARGING_THROWABLES) && !stack.is(Items.TRIDENT) && !stack.is(Items.FIRE_CHARGE);
    }

    /**
     * Returns a positioned entity that is not yet spawned for tridents and fire charges, and null
     * for every other item so the caller builds a mod projectile instead; both start at the
     * player's eye height.
     */
    private static Entity createVanillaProjectile(Level level, ServerPlayer player, ItemStack stack) {
        if (stack.is(Items.TRIDENT)) {
            ThrownTrident trident = new ThrownTrident(level, player, stack);
            trident.setPos(player.getX(), player.getEyeY(), player.getZ());
            return trident;
        } else if (stack.is(Items.FIRE_CHARGE)) {
            Vec3 look = player.getLookAngle();
            // The look vector is passed in as the fireball's direction of travel, so
            // launchProjectile never calls shootFromRotation on it.
            return new SmallFireball(level, player.getX(), player.getEyeY(), player.getZ(), look);
        }
        return null;
    }

    private static void launchProjectile(ServerPlayer player, ItemStack stack) {
        Level level = player.level();
        Entity projectile = createVanillaProjectile(level, player, stack);

        if (projectile == null) {
            ModdedThrownItemProjectileEntity modProjectile = new ModdedThrownItemProjectileEntity(level, player, stack);
            // The arguments are pitch, yaw, no roll offset, speed 1.0 and inaccuracy 1.0; tridents
            // below get speed 2.5, so they leave two and a half times as fast.
            modProjectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.0F, 1.0F);
            level.addFreshEntity(modProjectile);
            return;
        }

        if (projectile instanceof ThrownTrident trident) {
            trident.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 2.5F, 1.0F);
            level.addFreshEntity(trident);
        } else if (projectile instanceof SmallFireball fireball) {
            level.addFreshEntity(fireball);
            // Plays a level event at the player's block position, and the null player argument
            // means no one is left out of it.
            level.levelEvent(null, 1018, player.blockPosition(), 0);
        }
    }

    // --- Server-Side Packet Receivers ---
    public static void RegisterC2SPackets() {
        // STARTING THE CHARGE
        ServerPlayNetworking.registerGlobalReceiver(StartChargingPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            // An empty hand or an item on cooldown refuses the charge: nothing is recorded and no
            // sync is sent.
            if (!player.getMainHandItem().isEmpty() && !player.getCooldowns().isOnCooldown(player.getMainHandItem())) {
                // Just add their ID to the set. That's all we need to remember!
                ThrowingState.chargingPlayers.add(player.getId());
                
                // Ends any item use already in progress before the charge is announced.
                player.stopUsingItem();
                SyncChargingPayload sync = new SyncChargingPayload(player.getId(), true);
                if (player.level() instanceof ServerLevel serverLevel) {
                    // Goes to every player in the sender's level, the sender included, not only to
                    // players tracking the entity.
                    for (ServerPlayer tracking : serverLevel.players()) {
                        ServerPlayNetworking.send(tracking, sync);
                    }
                }
            }
        });

        // THE GRAND FINALE (THROWING!)
        // We just take their ID out of the set to stop their charging state!
        // A throw only counts if the player was actually charging.
        ServerPlayNetworking.registerGlobalReceiver(ThrowItemPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            
            // remove returns false when the id was absent, so a throw with no accepted start, or a
            // second throw in a row, does nothing.
            if (!ThrowingState.chargingPlayers.remove(player.getId())) return;
            player.stopUsingItem();

            ItemStack stack = player.getMainHandItem();
            // An empty hand ends the throw here; the id has already been removed, and no sync is
            // sent.
            if (stack.isEmpty()) return;

            if (shouldSimulateVanillaUse(stack)) {
                stack.use(player.level(), player, InteractionHand.MAIN_HAND);
            } else {
                launchProjectile(player, stack);
                // Creative players keep the stack.
                if (!player.isCreative()) {
                    // Only the non-vanilla path shrinks the stack here: a stack of 5 becomes 4,
                    // and a stack of 1 leaves the hand empty.
                    stack.shrink(1);
                }
            }

            SyncChargingPayload sync = new SyncChargingPayload(player.getId(), false);
            if (player.level() instanceof ServerLevel serverLevel) {
                for (ServerPlayer tracking : serverLevel.players()) {
                    ServerPlayNetworking.send(tracking, sync);
                }
            }
        });

        // CANCELING THE CHARGE
        ServerPlayNetworking.registerGlobalReceiver(CancelChargingPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            
            // Just take their ID out of the set!
            ThrowingState.chargingPlayers.remove(player.getId());
            
            player.stopUsingItem();
            
            // Tell all clients this player stopped charging
            SyncChargingPayload sync = new SyncChargingPayload(player.getId(), false);
            if (player.level() instanceof ServerLevel serverLevel) {
                for (ServerPlayer tracking : serverLevel.players()) {
                    ServerPlayNetworking.send(tracking, sync);
                }
            }
        });
    }

    // --- Client-Side Packet Receivers ---
    public static void RegisterS2CPackets() {
        ClientPlayNetworking.registerGlobalReceiver(SyncChargingPayload.TYPE, (payload, context) -> {
            // The set updates are handed to the client's executor instead of being made directly
            // inside the receiver.
            context.client().execute(() -> {
                int targetId = payload.entityId();

                // Keep track of charging players in the client-side set
                if (payload.isCharging()) {
                    ThrowingState.clientChargingPlayers.add(targetId);
                    // Only the start branch calls ensureTracked; the stop branch just removes the
                    // id.
                    ArmSpringState.ensureTracked(targetId);
                } else {
                    ThrowingState.clientChargingPlayers.remove(targetId);
                }
            });
        });
    }
}
