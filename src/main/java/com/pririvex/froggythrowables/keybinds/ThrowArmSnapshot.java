/*
 * Keeps a per-entity copy of both arms' rotation angles, taken from model parts, so a pose can be
 * put back later with applyRotation.
 */
package com.pririvex.froggythrowables.keybinds;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public class ThrowArmSnapshot {
    public record ArmPose(float xRot, float yRot, float zRot) {
        /**
         * Sets all three angles and leaves the part's position alone.
         */
        public void applyRotation(ModelPart part) {
            part.xRot = xRot;
            part.yRot = yRot;
            part.zRot = zRot;
        }
    }

    public record ArmSnapshot(ArmPose rightArm, ArmPose leftArm) {}

    /**
     * Keyed by entity id, so a new capture replaces the previous snapshot until clear removes it.
     */
    public static final Map<Integer, ArmSnapshot> snapshots = new HashMap<>();

    public static void capture(int entityId, ModelPart rightArm, ModelPart leftArm) {
        snapshots.put(entityId, new ArmSnapshot(
                new ArmPose(rightArm.xRot, rightArm.yRot, rightArm.zRot),
                new ArmPose(leftArm.xRot, leftArm.yRot, leftArm.zRot)
        ));
    }

    public static void clear(int entityId) {
        snapshots.remove(entityId);
    }
}
