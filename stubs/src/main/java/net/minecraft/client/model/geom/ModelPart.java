// Stand-in for the game's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;

public class ModelPart {
    public float xRot;
    public float yRot;
    public float zRot;

    /**
     * Only rotates; the game's version also translates first.
     */
    public void translateAndRotate(PoseStack poseStack) {
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }
}
