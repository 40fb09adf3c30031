// Stand-in for Minecraft's game client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }

    /** Shows the screen at a 427x240 GUI size; null closes it. */
    public void setScreen(Screen screen) {
        // The game's version also calls removed() on the screen being replaced.
        this.screen = screen;
        if (screen != null) screen.init(427, 240);
    }
}
