// Stand-in for the game's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    /**
     * The game returns EntityRenderer, not ThrownItemRenderer.
     */
    ThrownItemRenderer<T> create(Context context);

    class Context {
    }
}
