// Stand-in for the game's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public final class BuiltInRegistries {
    /**
     * A plain new Registry in this stub, where the game's is a defaulted registry prefilled with
     * vanilla types.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
}
