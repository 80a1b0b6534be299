// Stand-in for the game's Level: its entities and a log of what happened.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;

import java.util.*;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> log = new ArrayList<>();

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        return log.add("added " + entity);
    }

    /**
     * Only logs; the game plays the sound to nearby players.
     */
    public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        log.add(String.format("sound %s at (%.2f, %.2f, %.2f)", sound.location(), x, y, z));
    }

    public void levelEvent(Entity source, int type, BlockPos pos, int data) { log.add("level event " + type + " at " + pos); }
}
