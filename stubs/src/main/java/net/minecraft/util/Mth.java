// Stand-in for the game's Mth: float math.
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) Math.PI / 180F;

    /**
     * Exact; the game's sin uses a lookup table.
     */
    public static float sin(float radians) { return (float) Math.sin(radians); }
    public static float cos(float radians) { return (float) Math.cos(radians); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
