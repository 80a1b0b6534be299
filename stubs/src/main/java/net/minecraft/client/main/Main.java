// Stand-in for the game's start: the mods, two players, a client joined to the first; then it holds the drop key and
// prints each tick until all thrown have landed.
package net.minecraft.client.main;

import net.fabricmc.loader.impl.Knot;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import org.joml.Vector3f;

public class Main {
    public static Minecraft startGame() {
        // Here main calls Knot.launch itself; in the game, Fabric's Knot launcher runs first and
        // calls the game's main.
        Knot.launch();
        Minecraft minecraft = new Minecraft();
        ServerPlayer local = new ServerPlayer(minecraft.server);
        local.setXRot(10.0F);
        minecraft.server.overworld.players().add(local);
        minecraft.server.overworld.players().add(new ServerPlayer(minecraft.server));
        minecraft.join(local);
        return minecraft;
    }

    // Arguments: item id, count, ticks held, and optionally creative.
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = startGame();
        ServerPlayer player = minecraft.player.serverPlayer;
        // Finds the item through the Items constant named after the id, where the game resolves
        // ids through the item registry.
        Item item = (Item) Items.class.getField(args[0].replace("minecraft:", "").toUpperCase()).get(null);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, Integer.parseInt(args[1])));
        player.setCreative(args.length > 3 && args[3].equals("creative"));
        int held = Integer.parseInt(args[2]);
        for (int tick = 1; tick <= held + 1 || tick < 300 && minecraft.level.entities.stream().anyMatch(e -> e instanceof Projectile && !e.onGround()); tick++) {
            minecraft.options.keyDrop.setDown(tick <= held);
            minecraft.runTick();
            System.out.printf("tick %d: drop key %s, held %s, charging on client %s, on server %s, spring %s, first-person arm %.3f rad%n",
                    tick, tick <= held ? "down" : "up", player.getMainHandItem(), modState("ThrowingState", "clientChargingPlayers"),
                    modState("ThrowingState", "chargingPlayers"), modState("ArmSpringState", "springValue"),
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

    // The mod's charging sets and springs by player id, read as a debug screen would.
    private static Object modState(String type, String field) throws ReflectiveOperationException {
        return Class.forName("com.pririvex.froggythrowables.keybinds." + type).getField(field).get(null);
    }
}
