/*
 * Drives a per-entity arm animation value with a damped spring that pulls it toward 1 while
 * ThrowingState marks the entity as charging and toward 0 otherwise. Two parallel maps, keyed by
 * entity id, hold value and velocity. ensureTracked adds an entity, tickAll steps every entity by
 * real elapsed time and drops those that come to rest at 0, and getSpringValue returns 0 for any
 * untracked id.
 */
package com.pririvex.froggythrowables.keybinds;

import java.util.HashMap;
import java.util.Map;

public class ArmSpringState {
    public static final Map<Integer, Float> springValue = new HashMap<>();
    public static final Map<Integer, Float> springVelocity = new HashMap<>();

    // Asymmetric stiffness:
    // Raise uses a lower stiffness than release
    // Release is fast/snappy (higher stiffness = quicker fling, less tail)
    private static final float STIFFNESS_RAISE = 60f;
    private static final float STIFFNESS_RELEASE = 300f;
    // Damping: higher = less bounce
    private static final float DAMPING = 15f;
    /**
     * With mass 1, acceleration equals force.
     */
    private static final float MASS = 1f;

    /**
     * A value of -1 means no tick has happened yet.
     */
    private static long lastNanoTime = -1;

    public static void tickAll() {
        long now = System.nanoTime();
        // The first call only records the time, because there is no interval to step over yet.
        if (lastNanoTime < 0) {
            lastNanoTime = now;
            return;
        }
        float dt = (now - lastNanoTime) / 1_000_000_000f;
        // Clamping to 50 ms keeps a long frame gap from becoming one large, unstable step, so a
        // 0.2 s gap is stepped as 0.05 s.
        dt = Math.min(dt, 0.05f);
        lastNanoTime = now;

        // Iterating over a copied array lets remove() change the maps inside the loop without a
        // ConcurrentModificationException.
        for (Integer entityId : springValue.keySet().toArray(new Integer[0])) {
            float target = ThrowingState.getAnimationTarget(entityId);
            float current = springValue.getOrDefault(entityId, 0f);
            float velocity = springVelocity.getOrDefault(entityId, 0f);

            // Pick stiffness based on direction of movement
            float stiffness = (target > current) ? STIFFNESS_RAISE : STIFFNESS_RELEASE;
            // For example, with current 0, target 1 and velocity 0, stiffness is 60 and force is
            // 60. At dt 0.016 the velocity becomes 0.96 and current becomes about 0.0154.
            float force = -stiffness * (current - target) - DAMPING * velocity;
            float acceleration = force / MASS;

            // Velocity is updated first and the new velocity then moves the value (semi-implicit
            // Euler).
            velocity += acceleration * dt;
            current += velocity * dt;

            springValue.put(entityId, current);
            springVelocity.put(entityId, velocity);

            // Only entities heading to 0 are removed, and isSettled checks for nearness to 0, so
            // an arm held at 1 stays tracked.
            if (target == 0f && isSettled(entityId)) {
                remove(entityId);
            }
        }
    }

    public static void ensureTracked(int entityId) {
        springValue.putIfAbsent(entityId, 0f);
        springVelocity.putIfAbsent(entityId, 0f);
    }

    public static float getSpringValue(int entityId) {
        return springValue.getOrDefault(entityId, 0f);
    }

    public static boolean isSettled(int entityId) {
        return Math.abs(springValue.getOrDefault(entityId, 0f)) < 0.001f
                && Math.abs(springVelocity.getOrDefault(entityId, 0f)) < 0.001f;
    }

    public static void remove(int entityId) {
        springValue.remove(entityId);
        springVelocity.remove(entityId);
    }
}
