// Stand-in for EMF's EMFModelPartRoot: a custom model animating its vanilla parts.
package traben.entity_model_features.models.parts;

import net.minecraft.world.entity.Entity;
import traben.entity_model_features.models.animation.EMFAnimationEntityContext;

import java.util.List;

public class EMFModelPartRoot {
    private final List<EMFModelPartVanilla> parts = List.of(
            new EMFModelPartVanilla("head"), new EMFModelPartVanilla("right_arm"), new EMFModelPartVanilla("left_arm"));

    public List<EMFModelPartVanilla> getAllVanillaPartsEMF() { return parts; }

    // The custom animation: every part tilts further with the age of the entity being drawn.
    public void animate() {
        Entity entity = (Entity) EMFAnimationEntityContext.getEmfState().emfEntity();
        for (EMFModelPartVanilla part : parts) {
            part.xRot = 0.5F + entity.tickCount * 0.01F;
            part.yRot = 0.25F;
            part.zRot = 0.1F;
        }
    }
}
