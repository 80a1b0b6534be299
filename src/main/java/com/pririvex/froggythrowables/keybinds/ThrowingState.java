package com.pririvex.froggythrowables.keybinds;

import java.util.HashSet;
import java.util.Set;

public class ThrowingState {
    // Client-side: entity IDs shown as charging; drives the arm animation target.
    public static final Set<Integer> clientChargingPlayers = new HashSet<>();

    // Server-side: players currently charging a throw.
    public static final Set<Integer> chargingPlayers = new HashSet<>();

    /**
     * Returns 1 for entities in the client charging set and 0 otherwise; these are the two targets
     * the arm spring moves toward.
     */
    public static float getAnimationTarget(int entityId) {
        return clientChargingPlayers.contains(entityId) ? 1f : 0f;
    }
}
