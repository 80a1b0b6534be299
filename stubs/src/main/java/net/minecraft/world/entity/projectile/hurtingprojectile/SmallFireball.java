// Stand-in for the game's SmallFireball: flies straight; gone on impact.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class SmallFireball extends Projectile {
    public SmallFireball(Level level, double x, double y, double z, Vec3 movement) {
        super(EntityType.SMALL_FIREBALL, level);
        setPos(x, y, z);
        setDeltaMovement(movement.normalize());
    }

    /**
     * Only discards; the game's fireball also sets fires.
     */
    protected void onHit(HitResult hitResult) { discard(); }
}
