// Stand-in for the game's ItemInHandRenderer: places each first-person arm.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.HumanoidArm;
import org.joml.Matrix4f;

import java.util.EnumMap;

public class ItemInHandRenderer {
    private final Minecraft minecraft;
    public final EnumMap<HumanoidArm, Matrix4f> armPoses = new EnumMap<>(HumanoidArm.class);

    public ItemInHandRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void renderHandsWithItems(PoseStack poseStack) {
        for (HumanoidArm arm : HumanoidArm.values()) {
            poseStack.pushPose();
            applyItemArmTransform(poseStack, arm, 0.0F);
            // Records each arm's matrix instead of drawing it.
            armPoses.put(arm, poseStack.last());
            poseStack.popPose();
        }
    }

    private void applyItemArmTransform(PoseStack poseStack, HumanoidArm arm, float inverseArmHeight) {
        // Rounded offsets; the game uses 0.56, -0.52 and -0.72.
        poseStack.translate(arm == HumanoidArm.RIGHT ? 0.5 : -0.5, -0.5 - 0.6 * inverseArmHeight, -0.7);
    }
}
