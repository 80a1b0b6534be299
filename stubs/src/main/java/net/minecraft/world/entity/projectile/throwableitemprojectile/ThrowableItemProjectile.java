// Stand-in for the game's ThrowableItemProjectile: a thrown entity carrying one item of the stack it came from.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile {
    private ItemStack item = ItemStack.EMPTY;

    public ThrowableItemProjectile(EntityType<?> type, Level level) { super(type, level); }

    public ThrowableItemProjectile(EntityType<?> type, Level level, double x, double y, double z, ItemStack stack) {
        super(type, level);
        setPos(x, y, z);
        item = stack.copyWithCount(1);
    }

    public ItemStack getItem() { return item; }
    protected double getDefaultGravity() { return 0.03; }
    public String toString() { return super.toString() + " carrying " + item; }
}
