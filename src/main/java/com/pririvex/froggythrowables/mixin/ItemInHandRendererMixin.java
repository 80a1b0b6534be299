/*
 * Tilts and lifts the local player's first-person main-hand arm by a spring value from
 * ArmSpringState, applied before vanilla's arm transform. A negative value gives a fixed small
 * tilt with the arm lowered. A positive value eases the arm up and back along a sine curve, and
 * adds a tick-driven shake near full charge. The rotation turns about a pivot by translating
 * there, rotating and translating back.
 */
package com.pririvex.froggythrowables.mixin;

import com.pririvex.froggythrowables.keybinds.ArmSpringState;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {

    @Shadow
    @Final
    private Minecraft minecraft;

    @Inject(method = "applyItemArmTransform", at = @At("HEAD"))
    private void onApplyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float inverseArmHeight, CallbackInfo ci) {
        if (minecraft.player == null) {
            return;
        }
        boolean isMainHand = minecraft.player.getMainArm() == arm;
        if (!isMainHand) {
            return;
        }

        int entityId = minecraft.player.getId();
        float progress = ArmSpringState.getSpringValue(entityId);

        // Zero means no charge or spring motion, so the vanilla pose is left untouched.
        if (progress == 0f) {
            return;
        }

        float shakeX = 0f;
        float shakeY = 0f;
        float angle;
        float yOffset;

        if (progress < 0f) {
            angle = 0.25f;
            yOffset = -0.15f;
        } else {
            // Sine easing: progress 0.5 gives sin(π/4) ≈ 0.707, so angle ≈ -0.95 rad and yOffset ≈
            // 0.74; progress 1 gives -1.35 rad and 1.05.
            angle = -1.35f * Mth.sin(progress * (float) Math.PI / 2.0f);
            yOffset = 1.05f * Mth.sin(progress * (float) Math.PI / 2.0f);

            if (progress >= 0.9f) {
                float time = minecraft.player.tickCount * 0.4f;
                // Intensity rises linearly from 0 at progress 0.9 to 1 at progress 1.0, so the
                // shake fades in over the last tenth.
                float intensity = (progress - 0.9f) * 10.0f;
                shakeX = Mth.sin(time) * 0.03f * intensity;
                shakeY = Mth.cos(time) * 0.015f * intensity;
            }
        }

        poseStack.translate(shakeX, yOffset + shakeY, 0.0);
        // Moves to the pivot so the X rotation swings the arm about that point rather than the
        // pose origin.
        poseStack.translate(0.0, -0.5, -0.4);
        poseStack.mulPose(Axis.XP.rotation(angle));
        poseStack.translate(0.0, 0.5, 0.4);
    }
}
