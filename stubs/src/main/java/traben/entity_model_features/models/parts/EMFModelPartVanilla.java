// Stand-in for EMF's EMFModelPartVanilla.
package traben.entity_model_features.models.parts;

import net.minecraft.client.model.geom.ModelPart;

public class EMFModelPartVanilla extends ModelPart {
    private final String name;

    public EMFModelPartVanilla(String name) { this.name = name; }

    public String toStringShort() { return "[vanilla part " + name + "]"; }
}
