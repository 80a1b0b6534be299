/*
 * Client setup: draws the custom projectile as a flat thrown item, hooks the per-frame arm spring
 * tick, registers client receivers and runs the optional EMF hook.
 */
package com.pririvex.froggythrowables;

import com.pririvex.froggythrowables.compat.EmfCompat;
import com.pririvex.froggythrowables.entity.ModEntityTypes;
import com.pririvex.froggythrowables.keybinds.Keybinds;
import com.pririvex.froggythrowables.networking.ModMessages;
import com.pririvex.froggythrowables.tags.ModTags;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

public class FroggyThrowablesClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		EntityRenderers.register(ModEntityTypes.MODDED_THROWN_ITEM_PROJECTILE_ENTITY_TYPE, ThrownItemRenderer::new);

		Keybinds.register();
		ModMessages.RegisterS2CPackets();
        UseItemCallback.EVENT.register((player, world, hand) -> {
            ItemStack stack = player.getItemInHand(hand);
            // FAIL blocks vanilla right-click use of any item with this tag, while PASS leaves
            // every other item to normal handling.
            if (stack.is(ModTags.CHARGING_THROWABLES)) return InteractionResult.FAIL;
            return InteractionResult.PASS;
        });

		EmfCompat.init();
	}
}
