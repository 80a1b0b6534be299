// Stand-in for the game's start: loads the mods, makes a world with the local player and a second player, a client
// joined to the first, holds the drop key for the given ticks and prints what happens, tick by tick, until every
// thrown entity has landed. Arguments: item id, count, ticks held, and optionally creative.
package net.minecraft.client.main;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import org.joml.Vector3f;

import java.util.*;

public class Main {
    public static Minecraft startGame() {
        Knot.launch();
        Minecraft minecraft = new Minecraft();
        ServerPlayer local = new ServerPlayer(minecraft.server);
        ServerPlayer other = new ServerPlayer(minecraft.server);
        local.setXRot(10.0F);
        other.setPos(3, 0, 0);
        minecraft.server.overworld.players().addAll(java.util.List.of(local, other));
        minecraft.join(local);
        return minecraft;
    }

    public static void main(String[] args) throws Exception {
        Minecraft minecraft = startGame();
        ServerPlayer player = minecraft.player.serverPlayer;
        Item item = (Item) Items.class.getField(args[0].replace("minecraft:", "").toUpperCase()).get(null);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, Integer.parseInt(args[1])));
        player.setCreative(args.length > 3 && args[3].equals("creative"));
        int held = Integer.parseInt(args[2]);
        for (int tick = 1; tick <= held + 1 || tick < 300 && minecraft.level.entities.stream().anyMatch(e -> e instanceof Projectile && !e.onGround()); tick++) {
            minecraft.options.keyDrop.setDown(tick <= held);
            minecraft.runTick();
            // The mod's charging sets and spring, read as a debug screen would.
            Class<?> throwing = Class.forName("com.pririvex.froggythrowables.keybinds.ThrowingState");
            Object spring = ((Map<?, ?>) Class.forName("com.pririvex.froggythrowables.keybinds.ArmSpringState").getField("springValue").get(null)).get(player.getId());
            System.out.printf("tick %d: drop key %s, held %s, charging on client %b, on server %b, spring %s, first-person arm %.3f rad%n",
                    tick, tick <= held ? "down" : "up", player.getMainHandItem(),
                    ((Set<?>) throwing.getField("clientChargingPlayers").get(null)).contains(player.getId()),
                    ((Set<?>) throwing.getField("chargingPlayers").get(null)).contains(player.getId()), spring,
                    minecraft.itemInHandRenderer.armPoses.get(HumanoidArm.RIGHT).getEulerAnglesXYZ(new Vector3f()).x);
            minecraft.level.log.forEach(line -> System.out.println("  " + line));
            minecraft.level.log.clear();
            for (ServerPlayer receiver : minecraft.server.overworld.players()) {
                receiver.sent.forEach(payload -> System.out.println("  sent to player " + receiver.getId() + ": " + payload));
                receiver.sent.clear();
            }
            Thread.sleep(50);
        }
    }
}
