// Stand-in for EMF's EMFEntityRenderState.
package traben.entity_model_features.models.animation.state;

public record EMFEntityRenderState(Object emfEntity) {
}
