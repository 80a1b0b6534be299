// Stand-in for the game's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        // Starts still, unlike the game's random upward toss.
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    protected double getDefaultGravity() { return 0.04; }
    public String toString() { return super.toString() + " holding " + item; }
}
