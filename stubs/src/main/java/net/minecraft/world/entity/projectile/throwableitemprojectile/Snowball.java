// Stand-in for the game's Snowball: a thrown item gone on impact.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Snowball extends ThrowableItemProjectile {
    public Snowball(EntityType<? extends Snowball> type, Level level) { super(type, level); }
    public Snowball(Level level, LivingEntity owner, ItemStack stack) { this(level, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), stack); }
    public Snowball(Level level, double x, double y, double z, ItemStack stack) { super(EntityType.SNOWBALL, level, x, y, z, stack); }
    protected void onHit(HitResult hitResult) { discard(); }
}
