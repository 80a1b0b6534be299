// Stand-in for the game's GuiGraphics: what HUD elements draw on.
package net.minecraft.client.gui;

public class GuiGraphics {
}
