/*
 * Turns the vanilla drop key into a hold-to-throw control, checked at the start of every client
 * tick. A fresh press with a main-hand item starts charging. It sets Keybinds.isCharging, adds the
 * player to ThrowingState.clientChargingPlayers, registers the arm spring and sends
 * StartChargingPayload. Held ticks are counted. On release it sends ThrowItemPayload after at
 * least six ticks, or cancels and does a normal drop. Switching items, an empty hand or a cooldown
 * each cancel a charge in progress.
 */
package com.pririvex.froggythrowables.mixin;

import com.pririvex.froggythrowables.keybinds.ArmSpringState;
import com.pririvex.froggythrowables.keybinds.Keybinds;
import com.pririvex.froggythrowables.keybinds.ThrowingState;
import com.pririvex.froggythrowables.networking.packet.CancelChargingPayload;
import com.pririvex.froggythrowables.networking.packet.StartChargingPayload;
import com.pririvex.froggythrowables.networking.packet.ThrowItemPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftInputHandlerMixin {

    /**
     * Drop key state from the previous tick; comparing it with this tick's state finds press and
     * release edges.
     */
    @Unique
    private boolean froggy$wasHeld = false;

    /**
     * Ticks the key has been held during the current charge, read once on release.
     */
    @Unique
    private int froggy$ticksHeld = 0;

    /**
     * Six ticks is about 0.3 seconds at the normal 20 ticks per second.
     */
    @Unique
    private final int HOLD_THRESHOLD_TICKS = 6;

    /**
     * Snapshot of last tick's main-hand stack, used to detect a swap mid-charge.
     */
    @Unique
    private ItemStack froggy$lastItem = ItemStack.EMPTY;

    @Shadow
    public LocalPlayer player;

    /**
     * Client-side input handler that runs every tick at the head of Minecraft#tick
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void froggyThrowables$interceptAllDropInputs(CallbackInfo ci) {
        Minecraft client = (Minecraft) (Object) this;
        if (player == null || client.level == null) return;
        boolean isHeld = client.options.keyDrop.isDown();
        ItemStack currentItem = player.getMainHandItem();
        boolean holdingThrowable = !currentItem.isEmpty();
        boolean isOnCooldown = player.getCooldowns().isOnCooldown(currentItem);

        /** Drop any charge if the player switches items mid-charge */
        if (Keybinds.isCharging && !ItemStack.matches(currentItem, froggy$lastItem)) {
            // ItemStack.matches also compares count and components, so a changed stack counts as a
            // swap and cancels the charge.
            ClientPlayNetworking.send(new CancelChargingPayload());
            ThrowingState.clientChargingPlayers.remove(player.getId());
            Keybinds.isCharging = false;
            froggy$ticksHeld = 0;
        }

        // Stored as a copy, so next tick compares against this tick's contents rather than the
        // live stack.
        froggy$lastItem = currentItem.copy();

        /** Cancel any charge if not holding a throwable or item is on cooldown */
        if (!holdingThrowable || isOnCooldown) {
            if (Keybinds.isCharging) {
                ClientPlayNetworking.send(new CancelChargingPayload());
                ThrowingState.clientChargingPlayers.remove(player.getId());
                Keybinds.isCharging = false;
            }
            // Key state is kept even while blocked, so a key held through a cooldown is not read
            // as a fresh press when it ends.
            froggy$wasHeld = isHeld;
            froggy$ticksHeld = 0;
            return;
        }

        /** Clear vanilla drop inputs to prevent accidental item drops */
        while (client.options.keyDrop.consumeClick()) {}

        if (player.isUsingItem()) {
            // Resetting to false means a key still held when item use ends counts as a new press
            // on the next tick and starts a charge.
            froggy$wasHeld = false;
            froggy$ticksHeld = 0;
            return;
        }

        /** Begin charging on initial key press */
        if (isHeld && !froggy$wasHeld && !Keybinds.isCharging) {
            froggy$ticksHeld = 0;
            Keybinds.isCharging = true;
            ThrowingState.clientChargingPlayers.add(player.getId());
            ArmSpringState.ensureTracked(player.getId());
            ClientPlayNetworking.send(new StartChargingPayload());
        }

        /** Track hold duration and stop any item use while charging */
        if (isHeld && Keybinds.isCharging) {
            froggy$ticksHeld++;
            player.stopUsingItem();
        }

        /** On key release, throw or drop the item based on hold duration */
        if (!isHeld && froggy$wasHeld && Keybinds.isCharging) {
            Keybinds.isCharging = false;
            ThrowingState.clientChargingPlayers.remove(player.getId());
            // Example: release after 5 ticks cancels on the server and drops one item (drop(false)
            // drops a single item); release after 6 or more throws.
            if (froggy$ticksHeld >= HOLD_THRESHOLD_TICKS) {
                ClientPlayNetworking.send(new ThrowItemPayload());
            } else {
                ClientPlayNetworking.send(new CancelChargingPayload());
                player.drop(false);
            }
            froggy$ticksHeld = 0;
        }

        // Saved last so every path that reaches here leaves the next tick with this tick's key
        // state.
        froggy$wasHeld = isHeld;
    }
}
