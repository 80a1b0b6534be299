// Stand-in for the game's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    protected ItemCooldowns cooldowns = new ItemCooldowns();
    private HumanoidArm mainArm = HumanoidArm.RIGHT;
    private boolean creative;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public ItemCooldowns getCooldowns() { return cooldowns; }
    /**
     * Set directly here; the game derives it from the game mode.
     */
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public HumanoidArm getMainArm() { return mainArm; }
    public void setMainArm(HumanoidArm mainArm) { this.mainArm = mainArm; }
    public float getEyeHeight() { return 1.62F; }
}
