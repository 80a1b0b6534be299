// Stand-in for the game's KeyMapping: each press is queued as a click.
package net.minecraft.client;

public class KeyMapping {
    private boolean down;
    private int clickCount;

    public void setDown(boolean down) {
        if (down && !this.down) clickCount++;
        this.down = down;
    }

    public boolean isDown() { return down; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
