// Stand-in for the game's Options: the key bindings the game reads.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyDrop = new KeyMapping();
    public final KeyMapping keyUse = new KeyMapping();
}
