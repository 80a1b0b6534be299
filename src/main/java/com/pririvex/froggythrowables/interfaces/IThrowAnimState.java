/*
 * Lets an object receive an AvatarRenderState through a mod-prefixed method.
 */
package com.pririvex.froggythrowables.interfaces;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public interface IThrowAnimState {
    void froggythrowables$setRenderState(AvatarRenderState state);
}
