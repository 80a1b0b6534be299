/*
 * After vanilla poses the player model, this raises the main arm toward overhead in proportion to
 * the spring value. It then records both arm rotations in ThrowArmSnapshot, keyed by entity id.
 * When the model later positions a held item through translateToHand, the recorded rotation is
 * written back onto that arm. The item then follows the raised pose even if the part changed in
 * between. A zero spring clears the snapshot, so nothing is restored for idle players.
 */
package com.pririvex.froggythrowables.mixin;

import com.pririvex.froggythrowables.keybinds.ArmSpringState;
import com.pririvex.froggythrowables.keybinds.ThrowArmSnapshot;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PlayerModel.class, priority = 2000)
public class PlayerModelMixin {

    @Inject(method = "setupAnim(Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;)V", at = @At("TAIL"))
    private void onSetupAnim(AvatarRenderState avatarRenderState, CallbackInfo ci) {
        HumanoidModel<?> model = (HumanoidModel<?>)(Object)this;

        int entityId = avatarRenderState.id;
        float springed = ArmSpringState.getSpringValue(entityId);

        // Clearing here keeps translateToHand and the EMF hook from reapplying a stale raised
        // pose.
        if (springed == 0f) {
            ThrowArmSnapshot.clear(entityId);
            return;
        }

        boolean isRightHanded = avatarRenderState.mainArm == HumanoidArm.RIGHT;
        if (isRightHanded) {
            // Only a main arm that holds something is raised; an empty hand keeps its vanilla
            // pose.
            if (!avatarRenderState.rightHandItemStack.isEmpty()) {
                float basePose = model.rightArm.xRot;
                // Blends from the vanilla angle toward -3.14 rad (about straight up): base 0 with
                // spring 0.5 gives -1.57.
                model.rightArm.xRot = Mth.lerp(springed, basePose, -3.14f);
            }
        } else {
            if (!avatarRenderState.leftHandItemStack.isEmpty()) {
                float basePose = model.leftArm.xRot;
                model.leftArm.xRot = Mth.lerp(springed, basePose, -3.14f);
            }
        }

        // Both arms are captured even when only one was changed, so the off arm is restored to its
        // own animated pose.
        ThrowArmSnapshot.capture(entityId, model.rightArm, model.leftArm);
    }

    @Inject(method = "translateToHand(Lnet/minecraft/client/renderer/entity/state/EntityRenderState;Lnet/minecraft/world/entity/HumanoidArm;Lcom/mojang/blaze3d/vertex/PoseStack;)V",
            at = @At("HEAD"))
    private void froggythrowables$restoreArmForItem(EntityRenderState state, HumanoidArm arm, PoseStack poseStack, CallbackInfo ci) {

        if (state instanceof AvatarRenderState avatarState) {
            int entityId = avatarState.id;
            // No snapshot means the spring was zero during setupAnim, so the item is placed
            // against the untouched arm.
            ThrowArmSnapshot.ArmSnapshot snapshot = ThrowArmSnapshot.snapshots.get(entityId);
            if (snapshot == null) return;

            HumanoidModel<?> model = (HumanoidModel<?>)(Object)this;

            ThrowArmSnapshot.ArmPose pose = (arm == HumanoidArm.LEFT) ? snapshot.leftArm() : snapshot.rightArm();
            if (pose != null) {
                // Only the arm the item is being attached to is rewritten.
                pose.applyRotation((arm == HumanoidArm.LEFT) ? model.leftArm : model.rightArm);
            }
        }
    }
}
