// Stand-in for the game's LocalPlayer: the client's player, sharing id, hands and cooldowns with its server player,
// as the game keeps them in sync.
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

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return serverPlayer.getItemInHand(hand);
    }

    public boolean drop(boolean entireStack) {
        return serverPlayer.drop(entireStack);
    }

    @Override
    public boolean isUsingItem() {
        return serverPlayer.isUsingItem();
    }

    @Override
    public void stopUsingItem() {
        serverPlayer.stopUsingItem();
    }

    @Override
    public HumanoidArm getMainArm() {
        return serverPlayer.getMainArm();
    }
}
