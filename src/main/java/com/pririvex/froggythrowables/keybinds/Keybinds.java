/*
 * Adds a HUD element, drawn last, whose only job is to advance every arm spring once per rendered
 * frame. isCharging is a shared static flag.
 */
package com.pririvex.froggythrowables.keybinds;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

public class Keybinds {
    public static boolean isCharging = false;

    public static void register() {
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("froggythrowables", "arm_spring_tick"),
                (guiGraphics, deltaTracker) -> ArmSpringState.tickAll()
        );
    }
}
