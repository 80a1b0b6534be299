/*
 * Two mutable static fields hold a throwing flag and a hold tick count.
 */
package com.pririvex.froggythrowables.keybinds;

public class ThrowKeyState {
    public static boolean IS_THROWING = false;
    public static int HOLD_TICKS = 0;
}
