// Stand-in for the game's EntityRenderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.*;

import java.util.*;

public class EntityRenderers {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }
}
