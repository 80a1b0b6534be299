// Stand-in for the game's Snowball: carries one item of the stack it came from; gone on impact.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Snowball extends Projectile {
    private ItemStack item = ItemStack.EMPTY;

    public Snowball(EntityType<? extends Snowball> type, Level level) { super(type, level); }
    /**
     * Owner is dropped here; the game records it as the snowball's owner.
     */
    public Snowball(Level level, LivingEntity owner, ItemStack stack) { this(level, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), stack); }

    public Snowball(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.SNOWBALL, level);
        setPos(x, y, z);
        item = stack.copyWithCount(1);
    }

    public ItemStack getItem() { return item; }
    protected double getDefaultGravity() { return 0.03; }
    protected void onHit(HitResult hitResult) { discard(); }
    public String toString() { return super.toString() + " carrying " + item; }
}
