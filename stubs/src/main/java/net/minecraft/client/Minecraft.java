// Stand-in for the game's Minecraft: the client of an integrated server; its frame draws the HUD, arms and players.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.*;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.level.Level;
import traben.entity_model_features.models.animation.EMFAnimationEntityContext;
import traben.entity_model_features.models.animation.state.EMFEntityRenderState;
import traben.entity_model_features.models.parts.EMFModelPartRoot;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final MinecraftServer server = new MinecraftServer();
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer(this);
    public final PlayerModel playerModel = new PlayerModel();
    public final EMFModelPartRoot playerModelEmf = new EMFModelPartRoot();
    public Level level;
    public LocalPlayer player;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public void join(ServerPlayer serverPlayer) {
        player = new LocalPlayer(serverPlayer);
        level = serverPlayer.level();
        serverPlayer.client = this;
    }

    // The client runs on the thread that calls it, so a task runs at once.
    public void execute(Runnable task) { task.run(); }

    // One game tick: the client's, then the server's, then a frame.
    public void runTick() {
        // Unlike the game, where the integrated server ticks on a thread of its own, here the
        // server's tick runs on the caller's thread, between the client tick and the frame.
        tick();
        server.overworld.tick();
        renderFrame();
    }

    public void tick() {
        handleKeybinds();
        player.tick();
    }

    private void handleKeybinds() {
        while (options.keyDrop.consumeClick()) player.drop(false);
        while (options.keyUse.consumeClick()) {
            // The Fabric use-item event fires here on the client side only; in the game it also
            // fires on the server when the use reaches it.
            if (UseItemCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND) != InteractionResult.PASS) continue;
            player.serverPlayer.getMainHandItem().use(level, player.serverPlayer, InteractionHand.MAIN_HAND);
        }
    }

    public void renderFrame() {
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.render(new GuiGraphics(), null));
        itemInHandRenderer.renderHandsWithItems(new PoseStack());
        for (ServerPlayer shown : server.overworld.players()) {
            AvatarRenderState state = new AvatarRenderState();
            state.id = shown.getId();
            state.mainArm = shown.getMainArm();
            boolean rightHanded = state.mainArm == HumanoidArm.RIGHT;
            state.rightHandItemStack = shown.getItemInHand(rightHanded ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
            state.leftHandItemStack = shown.getItemInHand(rightHanded ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
            playerModel.setupAnim(state);
            EMFAnimationEntityContext.setEmfState(new EMFEntityRenderState(shown));
            playerModelEmf.animate();
            playerModel.translateToHand(state, state.mainArm, new PoseStack());
        }
    }
}
