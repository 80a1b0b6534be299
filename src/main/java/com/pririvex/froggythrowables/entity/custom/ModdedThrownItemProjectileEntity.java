/*
 * A snowball-based projectile that carries an item stack and, on any hit, drops that stack into
 * the world on the server with a pickup sound. If dropsItemOnImpact is turned off, it just
 * disappears. It falls faster under a fixed gravity value and sends its position every tick.
 */
package com.pririvex.froggythrowables.entity.custom;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ModdedThrownItemProjectileEntity extends Snowball {
    /**
     * Defaults to true, so the item drops unless a caller turns it off.
     */
    private boolean dropsItemOnImpact = true;


    public ModdedThrownItemProjectileEntity(EntityType<? extends ModdedThrownItemProjectileEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ModdedThrownItemProjectileEntity(Level level, LivingEntity owner, ItemStack itemStack) {
        super(level, owner, itemStack);
    }

    public ModdedThrownItemProjectileEntity(Level level, double x, double y, double z, ItemStack itemStack) {
        super(level, x, y, z, itemStack);
    }


    public void setDropsItemOnImpact(boolean dropsItemOnImpact) {
        this.dropsItemOnImpact = dropsItemOnImpact;
    }

    public boolean dropsItemOnImpact() {
        return this.dropsItemOnImpact;
    }

    protected Item getDefaultItem() {
        return Items.SNOWBALL;
    }

    @Override
    public int getPositionUpdateFrequency() {
        // Sending a position update every tick keeps the client's view of this fast mover close to
        // the server's.
        return 1;
    }

    @Override
    protected void onHit(HitResult hitResult) {
        handleItemEffect();

        // Only the server spawns the item. On the client, or when dropping is off, the projectile
        // is simply discarded.
        if(this.dropsItemOnImpact && level() instanceof ServerLevel serverLevel){
            level().playSound(null, getX(), getY(), getZ(), SoundEvents.ITEM_PICKUP, SoundSource.NEUTRAL, 1f, 1f);

            this.spawnAtLocation(serverLevel, getItem());
            // Clearing the flag before discarding means a second onHit on this entity falls
            // through to the else branch and cannot drop the stack again.
            this.dropsItemOnImpact = false;
            discard();
        } else {
            discard();
        }
    }

    private void handleItemEffect() {
        return;
    }

    @Override
    protected double getDefaultGravity() {
        // Subtracted from vertical velocity each tick.
        return 0.06D;
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double distSq) {
        // During its first tick, within about 0.71 blocks of the camera (distSq 0.5), the
        // projectile is hidden so it does not flash in the viewer's face.
        if (this.tickCount <= 1 && distSq < 0.5) {
            return false;
        } else {
            // For example, a 0.25 box gives d = 1, which becomes 16 below, so the projectile
            // renders while distSq < 256, that is, within 16 blocks.
            double d = this.getBoundingBox().getSize() * 4.0;
            if (Double.isNaN(d)) {
                d = 4.0;
            }

            d *= 16.0;
            return distSq < d * d;
        }
    }

}
