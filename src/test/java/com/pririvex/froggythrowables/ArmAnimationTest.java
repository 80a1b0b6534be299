package com.pririvex.froggythrowables;

import static org.junit.jupiter.api.Assertions.*;

import com.pririvex.froggythrowables.keybinds.ArmSpringState;
import com.pririvex.froggythrowables.keybinds.ThrowArmSnapshot;
import com.pririvex.froggythrowables.networking.packet.StartChargingPayload;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import java.util.List;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import traben.entity_model_features.models.animation.EMFAnimationEntityContext;
import traben.entity_model_features.models.animation.state.EMFEntityRenderState;
import traben.entity_model_features.models.parts.EMFModelPartVanilla;

class ArmAnimationTest extends GameTest {
    float spring() {
        return ArmSpringState.getSpringValue(player.getId());
    }

    void charge(int frames) {
        game.options.keyDrop.setDown(true);
        frames(frames, 20);
    }

    @Test
    void theSpringRisesWhileChargingAndSettlesAfterTheThrow() {
        holding(Items.STICK, 16);
        float before = 0;
        for (int i = 0; i < 15; i++) {
            charge(1);
            assertTrue(spring() >= before && spring() < 1.01F);
            before = spring();
        }
        assertTrue(before > 0.5F);

        holdDrop(0);
        frames(100, 20);
        assertFalse(ArmSpringState.springValue.containsKey(player.getId()));
    }

    @Test
    void anotherPlayersChargeRaisesItsArmOnThisClient() {
        other.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK, 1));
        ServerPlayNetworking.receive(other, new StartChargingPayload());
        frames(10, 20);
        assertTrue(ArmSpringState.getSpringValue(other.getId()) > 0.2F);
    }

    @Test
    void firstPersonSwingsOnlyTheMainArmByTheSpring() {
        holding(Items.STICK, 16);
        game.runTick();
        Matrix4f right = game.itemInHandRenderer.armPoses.get(HumanoidArm.RIGHT);
        Matrix4f left = game.itemInHandRenderer.armPoses.get(HumanoidArm.LEFT);
        for (int i = 0; i < 60; i++) {
            charge(1);
            float p = spring();
            float angle = -1.35F * Mth.sin(p * (float) Math.PI / 2);
            float lift = 1.05F * Mth.sin(p * (float) Math.PI / 2);
            float time = game.player.tickCount * 0.4F;
            float shake = p >= 0.9F ? (p - 0.9F) * 10 : 0;
            Matrix4f expected = new Matrix4f().translate(Mth.sin(time) * 0.03F * shake, lift + Mth.cos(time) * 0.015F * shake, 0)
                    .translate(0, -0.5F, -0.4F).rotateX(angle).translate(0, 0.5F, 0.4F).mul(right);
            assertTrue(expected.equals(game.itemInHandRenderer.armPoses.get(HumanoidArm.RIGHT), 1e-5F), "at spring " + p);
            assertEquals(left, game.itemInHandRenderer.armPoses.get(HumanoidArm.LEFT));
        }
        assertTrue(spring() > 0.9F);
    }

    @Test
    void thirdPersonLiftsTheMainArmAndKeepsItForTheItem() {
        holding(Items.STICK, 16);
        charge(10);
        var snapshot = ThrowArmSnapshot.snapshots.get(player.getId());
        assertEquals(Mth.lerp(spring(), -0.3F, -3.14F), snapshot.rightArm().xRot(), 1e-6F);
        assertEquals(0F, snapshot.leftArm().xRot());

        AvatarRenderState state = new AvatarRenderState();
        state.id = player.getId();
        state.rightHandItemStack = player.getMainHandItem();
        game.playerModel.setupAnim(state);
        game.playerModel.rightArm.xRot = 0;
        game.playerModel.translateToHand(state, HumanoidArm.RIGHT, new PoseStack());
        assertEquals(ThrowArmSnapshot.snapshots.get(player.getId()).rightArm().xRot(), game.playerModel.rightArm.xRot);

        player.setMainArm(HumanoidArm.LEFT);
        game.runTick();
        snapshot = ThrowArmSnapshot.snapshots.get(player.getId());
        assertEquals(Mth.lerp(spring(), -0.3F, -3.14F), snapshot.leftArm().xRot(), 1e-6F);
        assertEquals(0F, snapshot.rightArm().xRot());

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        game.runTick();
        assertEquals(0F, ThrowArmSnapshot.snapshots.get(player.getId()).leftArm().xRot());

        holdDrop(0);
        frames(100, 20);
        assertFalse(ThrowArmSnapshot.snapshots.containsKey(player.getId()));
    }

    ThrowArmSnapshot.ArmPose pose(ModelPart part) {
        return new ThrowArmSnapshot.ArmPose(part.xRot, part.yRot, part.zRot);
    }

    @Test
    void emfKeepsTheThrowPoseOnlyForArmsWithASnapshot() {
        holding(Items.STICK, 16);
        charge(10);
        // EMF's parts: head, right_arm, left_arm; its own animation gives each the same pose.
        List<EMFModelPartVanilla> parts = game.playerModelEmf.getAllVanillaPartsEMF();
        EMFAnimationEntityContext.setEmfState(new EMFEntityRenderState(player));
        game.playerModelEmf.animate();
        var snapshot = ThrowArmSnapshot.snapshots.get(player.getId());
        assertEquals(List.of(snapshot.rightArm(), snapshot.leftArm()), List.of(pose(parts.get(1)), pose(parts.get(2))));
        assertNotEquals(snapshot.rightArm(), pose(parts.get(0)));

        EMFAnimationEntityContext.setEmfState(new EMFEntityRenderState(other));
        game.playerModelEmf.animate();
        assertEquals(List.of(pose(parts.get(0)), pose(parts.get(0))), List.of(pose(parts.get(1)), pose(parts.get(2))));
    }

    @Test
    void rightClickWithATaggedItemUsesNothing() {
        holding(Items.SNOWBALL, 16);
        game.options.keyUse.setDown(true);
        game.options.keyUse.setDown(false);
        game.options.keyUse.setDown(true);
        game.runTick();
        assertEquals(0, game.level.entities.size());
        assertEquals(16, player.getMainHandItem().getCount());

        holding(Items.APPLE, 4);
        game.options.keyUse.setDown(false);
        game.options.keyUse.setDown(true);
        game.runTick();
        assertTrue(player.isUsingItem());
    }
}
