package com.pririvex.froggythrowables;

import com.pririvex.froggythrowables.keybinds.Keybinds;
import com.pririvex.froggythrowables.keybinds.ThrowingState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;

import java.util.concurrent.locks.LockSupport;

import org.junit.jupiter.api.BeforeEach;

// Starts the stand-in game with the mod: the local player, whose client this is, and a second player.
abstract class GameTest {
    Minecraft game;
    ServerPlayer player;
    ServerPlayer other;

    @BeforeEach
    void startGame() {
        game = Main.startGame();
        player = game.player.serverPlayer;
        other = game.server.overworld.players().get(1);
        ThrowingState.chargingPlayers.clear();
        ThrowingState.clientChargingPlayers.clear();
        Keybinds.isCharging = false;
    }

    void holding(Item item, int count) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
    }

    // Holds the drop key for the given ticks, then lets go on a client tick, before anything moves.
    void holdDrop(int ticks) {
        game.options.keyDrop.setDown(true);
        frames(ticks);
        game.options.keyDrop.setDown(false);
        game.tick();
    }

    // Ticks with their frames, 20 ms apart: the arm spring runs on the wall clock.
    void frames(int count) {
        for (int i = 0; i < count; i++) {
            game.runTick();
            LockSupport.parkNanos(20_000_000);
        }
    }

    <T extends Entity> T last(Class<T> type) {
        return type.cast(game.level.entities.stream().filter(type::isInstance).reduce((first, next) -> next).orElseThrow());
    }

    long count(Class<? extends Entity> type) {
        return game.level.entities.stream().filter(type::isInstance).count();
    }
}
