// Stand-in for EMF's EMFAnimationEntityContext: the entity being drawn.
package traben.entity_model_features.models.animation;

import traben.entity_model_features.models.animation.state.EMFEntityRenderState;

public final class EMFAnimationEntityContext {
    private static EMFEntityRenderState emfState;

    public static EMFEntityRenderState getEmfState() { return emfState; }

    public static void setEmfState(EMFEntityRenderState state) { emfState = state; }
}
