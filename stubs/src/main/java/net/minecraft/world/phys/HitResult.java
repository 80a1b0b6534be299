// Stand-in for the game's HitResult: where a projectile hit.
package net.minecraft.world.phys;

public class HitResult {
    public final Vec3 location;

    public HitResult(Vec3 location) { this.location = location; }
}
