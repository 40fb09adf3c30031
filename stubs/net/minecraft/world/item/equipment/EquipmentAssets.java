// Stand-in for Minecraft's EquipmentAssets.
package net.minecraft.world.item.equipment;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class EquipmentAssets {
    public static final ResourceKey<EquipmentAsset> LEATHER = key("leather"), CHAINMAIL = key("chainmail"),
            COPPER = key("copper"), IRON = key("iron"), GOLD = key("gold"), DIAMOND = key("diamond"),
            NETHERITE = key("netherite"), TURTLE_SCUTE = key("turtle_scute");

    private static ResourceKey<EquipmentAsset> key(String name) {
        return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
