/*
 * Defines the settings-menu key, defaulting to V, which the entry class registers and polls every
 * client tick.
 */
package com.lorlalia.reforgedarmors.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public final class ReforgedKeybinds {

    private ReforgedKeybinds() {}

    public static final KeyMapping OPEN_MENU = new KeyMapping(
            "key.reforged_armors.open_menu", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_V,
            KeyMapping.Category.MISC);
}
