// Stand-in for the game's Items: the throwables of the mod's tag and a few others.
package net.minecraft.world.item;

public final class Items {
    public static final Item SNOWBALL = new Item("snowball", true, false);
    public static final Item EGG = new Item("egg", true, false);
    public static final Item ENDER_PEARL = new Item("ender_pearl", true, false);
    public static final Item SPLASH_POTION = new Item("splash_potion", true, false);
    public static final Item LINGERING_POTION = new Item("lingering_potion", true, false);
    public static final Item EXPERIENCE_BOTTLE = new Item("experience_bottle", true, false);
    public static final Item WIND_CHARGE = new Item("wind_charge", true, false);
    public static final Item TRIDENT = new Item("trident", false, false);
    public static final Item FIRE_CHARGE = new Item("fire_charge", false, false);
    public static final Item STICK = new Item("stick", false, false);
    public static final Item APPLE = new Item("apple", false, true);
}
