// Stand-in for the game's Options.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyDrop = new KeyMapping();
    public final KeyMapping keyUse = new KeyMapping();
}
