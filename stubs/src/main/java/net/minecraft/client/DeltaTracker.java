// Stand-in for the game's DeltaTracker: the frame's timing, handed to HUD elements.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = new DeltaTracker() {};
}
