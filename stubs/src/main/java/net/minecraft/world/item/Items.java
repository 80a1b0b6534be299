// Stand-in for the game's Items.
package net.minecraft.world.item;

public final class Items {
    /**
     * Trident use here does nothing; the game's trident charges while held.
     */
    public static final Item SNOWBALL = new Item("snowball", true, false), EGG = new Item("egg", true, false),
            ENDER_PEARL = new Item("ender_pearl", true, false), SPLASH_POTION = new Item("splash_potion", true, false),
            LINGERING_POTION = new Item("lingering_potion", true, false), EXPERIENCE_BOTTLE = new Item("experience_bottle", true, false),
            WIND_CHARGE = new Item("wind_charge", true, false), TRIDENT = new Item("trident", false, false),
            FIRE_CHARGE = new Item("fire_charge", false, false), STICK = new Item("stick", false, false), APPLE = new Item("apple", false, true);
}
