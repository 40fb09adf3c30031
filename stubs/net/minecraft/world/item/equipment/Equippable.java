// Stand-in for Minecraft's Equippable.
package net.minecraft.world.item.equipment;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public record Equippable(Optional<ResourceKey<EquipmentAsset>> assetId) {}
