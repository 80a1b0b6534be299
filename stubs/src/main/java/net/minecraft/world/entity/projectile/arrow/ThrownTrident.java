// Stand-in for the game's ThrownTrident: sticks where it lands.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownTrident extends Projectile {
    /**
     * Stack ignored here; the game keeps it for pickup.
     */
    public ThrownTrident(Level level, LivingEntity owner, ItemStack stack) {
        super(EntityType.TRIDENT, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
    }

    protected double getDefaultGravity() { return 0.05; }
}
