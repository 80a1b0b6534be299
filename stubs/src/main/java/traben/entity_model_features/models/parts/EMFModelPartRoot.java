// Stand-in for EMF's EMFModelPartRoot: a custom player model whose animation poses its vanilla parts.
package traben.entity_model_features.models.parts;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import traben.entity_model_features.models.animation.EMFAnimationEntityContext;

import java.util.List;

public class EMFModelPartRoot {
    private final List<EMFModelPartVanilla> parts = List.of(
            new EMFModelPartVanilla("head"), new EMFModelPartVanilla("right_arm"), new EMFModelPartVanilla("left_arm"));

    public List<EMFModelPartVanilla> getAllVanillaPartsEMF() {
        return parts;
    }

    // The custom animation: every part sways with the age of the entity being drawn.
    public void animate() {
        Entity entity = (Entity) EMFAnimationEntityContext.getEmfState().emfEntity();
        float sway = 0.5F + 0.25F * Mth.sin(entity.tickCount * 0.3F);
        for (EMFModelPartVanilla part : parts) {
            part.xRot = sway;
            part.yRot = sway / 2;
            part.zRot = sway / 4;
        }
    }
}
