// Stand-in for the game's ServerPlayer: what it was sent, its client, and the vanilla drop.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import java.util.*;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection;
    public final List<CustomPacketPayload> sent = new ArrayList<>();
    public Minecraft client;

    public ServerPlayer(MinecraftServer server) {
        super(server.overworld);
        this.connection = new ServerGamePacketListenerImpl(server, this);
    }

    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    // Throws one held item, or the whole stack, in front of the player.
    public boolean drop(boolean entireStack) {
        ItemStack held = getMainHandItem();
        if (held.isEmpty()) return false;
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), held.copyWithCount(entireStack ? held.getCount() : 1));
        held.shrink(item.getItem().getCount());
        item.setDeltaMovement(getLookAngle().scale(0.3));
        return level().addFreshEntity(item);
    }
}
