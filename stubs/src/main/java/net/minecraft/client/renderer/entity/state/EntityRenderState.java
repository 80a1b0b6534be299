// Stand-in for the game's EntityRenderState: what is drawn of an entity in one frame.
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
}
