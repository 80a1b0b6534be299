// Stand-in for the game's AABB: an entity's box, by its size along each axis.
package net.minecraft.world.phys;

public record AABB(double xSize, double ySize, double zSize) {
    public double getSize() { return (xSize + ySize + zSize) / 3.0; }
}
