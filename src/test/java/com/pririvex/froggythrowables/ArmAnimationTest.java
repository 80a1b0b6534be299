/*
 * Tests the arm lift shown while a throw charges: the spring value ArmSpringState keeps per entity
 * id, the arm poses in ThrowArmSnapshot, first-person arm matrices, third-person model rotations
 * and the EMF animation. Each test charges by holding the drop key with an item in hand and
 * advancing frames. It then reads these values back for the local player or the other player.
 */
package com.pririvex.froggythrowables;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pririvex.froggythrowables.keybinds.*;
import com.pririvex.froggythrowables.networking.packet.StartChargingPayload;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import traben.entity_model_features.models.animation.EMFAnimationEntityContext;
import traben.entity_model_features.models.animation.state.EMFEntityRenderState;

class ArmAnimationTest extends GameTest {
    /**
     * The local player's spring, looked up by entity id; the charge loop expects it to climb and
     * stay under 1.01.
     */
    float spring() {
        return ArmSpringState.getSpringValue(player.getId());
    }

    // Charges a stick over the given frames.
    ThrowArmSnapshot.ArmSnapshot charge(int frames) {
        holding(Items.STICK, 16);
        game.options.keyDrop.setDown(true);
        frames(frames);
        return ThrowArmSnapshot.snapshots.get(player.getId());
    }

    @Test
    void theSpringRisesWhileChargingAndSettlesAfterTheThrow() {
        // Steps one frame at a time, with before holding the previous value, until the spring
        // reaches 0.5; it must never fall between steps.
        for (float before = 0; before < 0.5F; before = spring()) {
            charge(1);
            assertTrue(spring() >= before && spring() < 1.01F);
        }
        // Releasing runs one client tick; after 100 more frames, at least two seconds of wall
        // time, the player must have neither a spring entry nor a snapshot.
        holdDrop(0);
        frames(100);
        assertFalse(ArmSpringState.springValue.containsKey(player.getId()) || ThrowArmSnapshot.snapshots.containsKey(player.getId()));
    }

    @Test
    void anotherPlayersChargeRaisesItsArmOnThisClient() {
        holding(Items.STICK, 1);
        other.setItemInHand(InteractionHand.MAIN_HAND, player.getMainHandItem());
        // The other player's charge starts only on the server, so this client must learn of it
        // through the sync and lift that arm past 0.2 within 10 frames.
        ServerPlayNetworking.receive(other, new StartChargingPayload());
        frames(10);
        assertTrue(ArmSpringState.getSpringValue(other.getId()) > 0.2F);
    }

    @Test
    void firstPersonSwingsOnlyTheMainArmByTheSpring() {
        holding(Items.STICK, 16);
        // One tick comes before charging, and charge(0) only presses the key, so the matrices read
        // next are the resting ones.
        game.runTick();
        charge(0);
        var poses = game.itemInHandRenderer.armPoses;
        Matrix4f right = poses.get(HumanoidArm.RIGHT), left = poses.get(HumanoidArm.LEFT);
        while (spring() < 0.95F) {
            frames(1);
            // Example: p = 0.95 gives sine ≈ 0.997 and shake 0.5, so the arm rises about 1.05,
            // turns −1.35·sine radians about the point (0, −0.5, −0.4), and wobbles at most 0.015
            // sideways and 0.0075 up; below 0.9 there is no shake.
            float p = spring(), sine = Mth.sin(p * (float) Math.PI / 2), time = game.player.tickCount * 0.4F;
            float shake = p >= 0.9F ? (p - 0.9F) * 10 : 0;
            Matrix4f expected = new Matrix4f().translate(Mth.sin(time) * 0.03F * shake, 1.05F * sine + Mth.cos(time) * 0.015F * shake, 0)
                    .translate(0, -0.5F, -0.4F).rotateX(-1.35F * sine).translate(0, 0.5F, 0.4F).mul(right);
            assertTrue(expected.equals(poses.get(HumanoidArm.RIGHT), 1e-5F), "at spring " + p);
            assertEquals(left, poses.get(HumanoidArm.LEFT));
        }
    }

    @Test
    void thirdPersonLiftsTheMainArmAndKeepsItForTheItem() {
        // The stand-in game holds an arm with an item at -0.3 and an empty one at 0.
        var snapshot = charge(10);
        // The lift lerps xRot from −0.3 to −3.14 by the spring, so a spring of 0.5 gives −1.72;
        // the empty off arm stays at 0.
        assertEquals(List.of(Mth.lerp(spring(), -0.3F, -3.14F), 0F), List.of(snapshot.rightArm().xRot(), snapshot.leftArm().xRot()));

        AvatarRenderState state = new AvatarRenderState();
        state.id = player.getId();
        state.rightHandItemStack = player.getMainHandItem();
        game.playerModel.setupAnim(state);
        // Zeroed after setupAnim, so only translateToHand can put the snapshot's angle back for
        // placing the held item.
        game.playerModel.rightArm.xRot = 0;
        game.playerModel.translateToHand(state, HumanoidArm.RIGHT, new PoseStack());
        assertEquals(ThrowArmSnapshot.snapshots.get(player.getId()).rightArm().xRot(), game.playerModel.rightArm.xRot);

        player.setMainArm(HumanoidArm.LEFT);
        snapshot = charge(1);
        assertEquals(List.of(0F, Mth.lerp(spring(), -0.3F, -3.14F)), List.of(snapshot.rightArm().xRot(), snapshot.leftArm().xRot()));
        // An empty hand ends the lift on the next tick and sets the kept left arm back to 0.
        holding(Items.STICK, 0);
        game.runTick();
        assertEquals(0F, ThrowArmSnapshot.snapshots.get(player.getId()).leftArm().xRot());
    }

    ThrowArmSnapshot.ArmPose pose(ModelPart part) {
        return new ThrowArmSnapshot.ArmPose(part.xRot, part.yRot, part.zRot);
    }

    @Test
    void emfKeepsTheThrowPoseOnlyForArmsWithASnapshot() {
        var snapshot = charge(10);
        // EMF's parts are head, right_arm and left_arm; its own animation gives each the same pose.
        var parts = game.playerModelEmf.getAllVanillaPartsEMF();
        EMFAnimationEntityContext.setEmfState(new EMFEntityRenderState(player));
        game.playerModelEmf.animate();
        // For the charging player, the snapshot overrides EMF's pose on both arms, while the head
        // keeps EMF's own, different pose.
        assertEquals(List.of(snapshot.rightArm(), snapshot.leftArm()), List.of(pose(parts.get(1)), pose(parts.get(2))));
        assertNotEquals(snapshot.rightArm(), pose(parts.get(0)));

        EMFAnimationEntityContext.setEmfState(new EMFEntityRenderState(other));
        game.playerModelEmf.animate();
        // The other player has no snapshot, so both its arms keep the pose EMF gave the head.
        assertEquals(List.of(pose(parts.get(0)), pose(parts.get(0))), List.of(pose(parts.get(1)), pose(parts.get(2))));
    }

    @Test
    void rightClickWithATaggedItemUsesNothing() {
        holding(Items.SNOWBALL, 16);
        // Press, release and press again before the tick; with snowballs held, no entity appears
        // and all 16 remain.
        game.options.keyUse.setDown(true);
        game.options.keyUse.setDown(false);
        game.options.keyUse.setDown(true);
        game.runTick();
        assertEquals(List.of(List.of(), 16), List.of(game.level.entities, player.getMainHandItem().getCount()));

        holding(Items.APPLE, 4);
        game.options.keyUse.setDown(false);
        game.options.keyUse.setDown(true);
        game.runTick();
        assertTrue(player.isUsingItem());
    }
}
