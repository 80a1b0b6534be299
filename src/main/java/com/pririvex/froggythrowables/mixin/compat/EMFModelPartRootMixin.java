/*
 * Runs after Entity Model Features animates a model root. It writes the arm rotations captured by
 * PlayerModelMixin back onto the root's vanilla right_arm and left_arm parts. The entity comes
 * from EMF's current animation context, and only entities with a snapshot are touched. Parts are
 * found by their short string name.
 */
package com.pririvex.froggythrowables.mixin.compat;

import com.pririvex.froggythrowables.keybinds.ThrowArmSnapshot;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import traben.entity_model_features.models.animation.EMFAnimationEntityContext;
import traben.entity_model_features.models.animation.state.EMFEntityRenderState;
import traben.entity_model_features.models.parts.EMFModelPartRoot;
import traben.entity_model_features.models.parts.EMFModelPartVanilla;

@Mixin(EMFModelPartRoot.class)
public class EMFModelPartRootMixin {

    @Inject(method = "animate", at = @At("RETURN"))
    private void froggythrowables$restoreAfterEMFAnimate(CallbackInfo ci) {
        EMFEntityRenderState state = EMFAnimationEntityContext.getEmfState();
        // Without a current EMF render state there is no entity id to look up.
        if (state == null || state.emfEntity() == null) return;

        // The cast through Object allows the Entity pattern test on EMF's entity type; other
        // render targets are skipped.
        if (!((Object) state.emfEntity() instanceof Entity entity)) return;

        int entityId = entity.getId();
        ThrowArmSnapshot.ArmSnapshot snapshot = ThrowArmSnapshot.snapshots.get(entityId);
        if (snapshot == null) return;

        EMFModelPartRoot root = (EMFModelPartRoot) (Object) this;
        for (EMFModelPartVanilla part : root.getAllVanillaPartsEMF()) {
            String shortName = part.toStringShort();
            // Exact string matches; every other vanilla part keeps EMF's animation.
            if ("[vanilla part right_arm]".equals(shortName)) {
                // A snapshot may hold a null pose for an arm, which leaves that part as EMF set
                // it.
                if (snapshot.rightArm() != null) {
                    snapshot.rightArm().applyRotation(part);
                }
            } else if ("[vanilla part left_arm]".equals(shortName)) {
                if (snapshot.leftArm() != null) {
                    snapshot.leftArm().applyRotation(part);
                }
            }
        }
    }
}
