// Stand-in for the game's Entity, in a flat world whose ground is at y = 0.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    /**
     * A plain counter, where the game uses an atomic one.
     */
    private static int nextId = 1;
    protected int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private boolean onGround;
    private boolean removed;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    // Moves, falls by its gravity, and stops on the ground.
    public void tick() {
        tickCount++;
        if (onGround) return;
        position = position.add(deltaMovement.x(), deltaMovement.y(), deltaMovement.z());
        deltaMovement = deltaMovement.add(0, -getDefaultGravity(), 0);
        if (position.y() <= 0) {
            setPos(position.x(), 0, position.z());
            deltaMovement = Vec3.ZERO;
            onGround = true;
        }
    }

    /**
     * The game returns null for an empty stack and sets a pickup delay; this always spawns.
     */
    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    public void discard() {
        removed = true;
        level.entities.remove(this);
        level.log.add("removed " + this);
    }

    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    /**
     * The game's box sits at the entity's position; this one ignores the position.
     */
    public AABB getBoundingBox() { return new AABB(type.width(), type.height(), type.width()); }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ())); }
    protected double getDefaultGravity() { return 0.0; }
    public int getPositionUpdateFrequency() { return 10; }
    public boolean shouldRenderAtSqrDistance(double distSq) { return true; }
    public float getEyeHeight() { return type.height() * 0.85F; }
    public double getEyeY() { return getY() + getEyeHeight(); }
    public boolean isRemoved() { return removed; }
    public boolean onGround() { return onGround; }
    public int getId() { return id; }
    public Level level() { return level; }
    public Vec3 position() { return position; }
    public double getX() { return position.x(); }
    public double getY() { return position.y(); }
    public double getZ() { return position.z(); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getYRot() { return yRot; }

    @Override
    public String toString() {
        return String.format("%s#%d at (%.2f, %.2f, %.2f)", getClass().getSimpleName(), id, getX(), getY(), getZ());
    }
}
