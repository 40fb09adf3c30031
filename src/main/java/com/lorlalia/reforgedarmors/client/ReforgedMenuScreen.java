/*
 * Settings screen with four toggle buttons and a Done button stacked in one centered column. Each
 * toggle flips or cycles one static setting in ReforgedConfig. apply then saves the file and
 * rebuilds the widgets, so every label is recomputed from the new values. Changes reach rendering
 * at once because the renderer reads the same static fields.
 */
package com.lorlalia.reforgedarmors.client;

import java.util.Locale;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Minimal settings menu opened by the keybind; each setting button changes a setting and saves it. */
public class ReforgedMenuScreen extends Screen {

    private static final int WIDTH = 220;
    private static final int HEIGHT = 20;
    private static final int GAP = 24;

    public ReforgedMenuScreen() {
        super(Component.literal("Reforged Armors"));
    }

    @Override
    protected void init() {
        int x = width / 2 - WIDTH / 2;
        // The column starts 60 pixels above the vertical center, with rows GAP apart and Done set
        // 4 extra pixels lower.
        int y = height / 2 - 60;

        addRenderableWidget(Button.builder(masterLabel(), b -> {
            ReforgedConfig.enabled = !ReforgedConfig.enabled;
            apply();
        }).bounds(x, y, WIDTH, HEIGHT).build());

        addRenderableWidget(Button.builder(chestLabel(), b -> {
            ReforgedConfig.chestStyle = ReforgedConfig.chestStyle == ReforgedConfig.ChestStyle.STANDARD
                    ? ReforgedConfig.ChestStyle.SIMPLE : ReforgedConfig.ChestStyle.STANDARD;
            apply();
        }).bounds(x, y + GAP, WIDTH, HEIGHT).build());

        addRenderableWidget(Button.builder(netheriteLabel(), b -> {
            ReforgedConfig.NetheriteColor[] values = ReforgedConfig.NetheriteColor.values();
            // Steps to the next color and wraps around, so GOLDEN, the last of six, goes back to
            // STANDARD.
            ReforgedConfig.netheriteColor = values[(ReforgedConfig.netheriteColor.ordinal() + 1) % values.length];
            apply();
        }).bounds(x, y + GAP * 2, WIDTH, HEIGHT).build());

        addRenderableWidget(Button.builder(invisibleLabel(), b -> {
            ReforgedConfig.invisible = !ReforgedConfig.invisible;
            apply();
        }).bounds(x, y + GAP * 3, WIDTH, HEIGHT).build());

        addRenderableWidget(Button.builder(Component.literal("Done"), b -> onClose())
                .bounds(x, y + GAP * 4 + 4, WIDTH, HEIGHT).build());
    }

    /** Persist the change and rebuild so the button labels refresh. */
    private void apply() {
        ReforgedConfig.save();
        // Labels are computed only when the buttons are built, so without a rebuild they would
        // keep showing the old value.
        rebuildWidgets();
    }

    private Component masterLabel() {
        return Component.literal("Reforged Armors: " + (ReforgedConfig.enabled ? "ON" : "OFF"));
    }

    private Component chestLabel() {
        return Component.literal("Chestplate: " + capitalize(ReforgedConfig.chestStyle.name()));
    }

    private Component netheriteLabel() {
        return Component.literal("Netherite: " + capitalize(ReforgedConfig.netheriteColor.name()));
    }

    private Component invisibleLabel() {
        return Component.literal("Armor: " + (ReforgedConfig.invisible ? "Invisible" : "Visible"));
    }

    private static String capitalize(String s) {
        // For example, "CRYSTAL" becomes "Crystal"; the inputs here are always non-empty enum
        // names.
        return s.charAt(0) + s.substring(1).toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean isPauseScreen() {
        // Keeps the game running behind the menu instead of pausing it.
        return false;
    }
}
