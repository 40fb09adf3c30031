// Stand-in for Minecraft's DyedItemColor.
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public record DyedItemColor(int rgb) {
    public static final int LEATHER_COLOR = 0xFFA06540;

    /** The dye's rgb as stored, or the default when the stack is undyed. */
    public static int getOrDefault(ItemStack stack, int defaultColor) {
        DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
        return dyed != null ? dyed.rgb() : defaultColor;
    }
}
