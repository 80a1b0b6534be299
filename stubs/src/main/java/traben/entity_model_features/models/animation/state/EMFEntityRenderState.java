// Stand-in for EMF's EMFEntityRenderState: the entity a render state is drawn from.
package traben.entity_model_features.models.animation.state;

public record EMFEntityRenderState(Object emfEntity) {
}
