// Stand-in for the game's MinecraftServer: one world, ticked by the game loop.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    public final ServerLevel overworld = new ServerLevel();

    public void tickServer() {
        overworld.tick();
    }
}
