// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Button> widgets = new ArrayList<>();
    public int width, height;

    protected Screen(Component title) {}

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected abstract void init();

    protected void rebuildWidgets() {
        widgets.clear();
        init();
    }

    protected void addRenderableWidget(Button widget) { widgets.add(widget); }

    public void onClose() { Minecraft.getInstance().setScreen(null); }

    public boolean isPauseScreen() { return true; }
}
