// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.item.ItemStack;

public class LivingEntity {
    private final Map<EquipmentSlot, ItemStack> worn = new EnumMap<>(EquipmentSlot.class);

    /**
     * Null for an empty slot; Minecraft gives ItemStack.EMPTY.
     */
    public ItemStack getItemBySlot(EquipmentSlot slot) { return worn.get(slot); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { worn.put(slot, stack); }
}
