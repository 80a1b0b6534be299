// Stand-in for the game's LocalPlayer: the client's player, in sync with its server player.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ServerPlayer serverPlayer) {
        super(serverPlayer.level());
        this.serverPlayer = serverPlayer;
        this.id = serverPlayer.getId();
        this.cooldowns = serverPlayer.getCooldowns();
    }

    /**
     * Calls the server player directly; the game's client sends a drop packet instead.
     */
    public boolean drop(boolean entireStack) { return serverPlayer.drop(entireStack); }
    public ItemStack getItemInHand(InteractionHand hand) { return serverPlayer.getItemInHand(hand); }
    public boolean isUsingItem() { return serverPlayer.isUsingItem(); }
    public void stopUsingItem() { serverPlayer.stopUsingItem(); }
    public HumanoidArm getMainArm() { return serverPlayer.getMainArm(); }
}
