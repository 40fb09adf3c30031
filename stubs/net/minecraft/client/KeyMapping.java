// Stand-in for Minecraft's KeyMapping: counts presses until consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
    public enum Category { MISC }
    private static final Map<Integer, KeyMapping> BY_KEY = new HashMap<>();
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) { BY_KEY.put(keyCode, this); }

    /** The game's part: a press of a key counts one click on the mapping bound to it. */
    public static void click(int keyCode) { if (BY_KEY.containsKey(keyCode)) BY_KEY.get(keyCode).clicks++; }

    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
}
