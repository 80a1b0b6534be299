// Stand-in for the game's Projectile: hits the ground it falls to.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

import java.util.Random;

public class Projectile extends Entity {
    private static final Random RANDOM = new Random();

    public Projectile(EntityType<?> type, Level level) { super(type, level); }

    // Inaccuracy turns the direction a little at random; the speed is the velocity given.
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double spread = 0.01 * inaccuracy;
        Vec3 direction = Vec3.directionFromRotation(xRot + roll, yRot)
                .add(RANDOM.nextGaussian() * spread, RANDOM.nextGaussian() * spread, RANDOM.nextGaussian() * spread);
        setDeltaMovement(direction.normalize().scale(velocity));
    }

    public void tick() {
        boolean flying = !onGround();
        super.tick();
        if (flying && onGround()) onHit(new HitResult());
    }

    protected void onHit(HitResult hitResult) {}
}
