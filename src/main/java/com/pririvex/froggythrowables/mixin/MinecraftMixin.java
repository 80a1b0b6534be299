/*
 * While the use key is held with a main-hand item tagged CHARGING_THROWABLES, this removes one
 * queued use click before vanilla processes key bindings each tick.
 */
package com.pririvex.froggythrowables.mixin;

import com.pririvex.froggythrowables.tags.ModTags;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftMixin {

    @Inject(method = "handleKeybinds", at = @At("HEAD"))
    private void onHandleKeybindsHead(CallbackInfo ci) {
        Minecraft client = (Minecraft)(Object)this;
        if (client.player == null) return;

        if (client.options.keyUse.isDown()) {
            ItemStack heldItem = client.player.getItemInHand(InteractionHand.MAIN_HAND);
            if (heldItem.is(ModTags.CHARGING_THROWABLES)) {
                // Each consumeClick call removes one pending click, and isDown stays true, so
                // continuous-hold checks still see the key.
                client.options.keyUse.consumeClick();
            }
        }
    }
}
