// Stand-in for the game's ServerLevel: its players, and the server tick.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import java.util.*;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> players() { return players; }

    public void tick() {
        players.forEach(ServerPlayer::tick);
        new ArrayList<>(entities).forEach(Entity::tick);
    }
}
