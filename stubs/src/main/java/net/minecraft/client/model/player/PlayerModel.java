// Stand-in for the game's PlayerModel.
package net.minecraft.client.model.player;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class PlayerModel extends HumanoidModel<AvatarRenderState> {
    public void setupAnim(AvatarRenderState state) {
        pose(rightArm, state.rightHandItemStack);
        pose(leftArm, state.leftHandItemStack);
    }

    // An arm holding an item is held a little forward; an empty one hangs down.
    private static void pose(ModelPart arm, ItemStack held) {
        arm.xRot = held.isEmpty() ? 0.0F : -0.3F;
        arm.yRot = 0.0F;
        arm.zRot = 0.0F;
    }

    public void translateToHand(EntityRenderState state, HumanoidArm arm, PoseStack poseStack) {
        (arm == HumanoidArm.LEFT ? leftArm : rightArm).translateAndRotate(poseStack);
    }
}
