/*
 * Decides whether a worn armor piece gets the Reforged model, and which model and texture names it
 * uses. A stack qualifies when its equippable asset is one of the seven vanilla materials in the
 * lookup table. The material name found there feeds the model and texture names, which the current
 * settings shape further. renderReforged draws a piece through the single lazily built renderer
 * and passes per-piece data that the model later reads back through the data ticket.
 */
package com.lorlalia.reforgedarmors.client;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.GeoArmorRenderer;
import com.lorlalia.reforgedarmors.ReforgedArmors;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

/** Client-only state and pure resolution logic. */
public final class ReforgedArmorClient {

    private ReforgedArmorClient() {}

    /** Bridges the per-piece RenderData into the GeoModel (which only receives a RenderState). */
    public static final DataTicket<GeoArmorRenderer.RenderData> RENDER_DATA =
            DataTicket.create("reforged_render_data", GeoArmorRenderer.RenderData.class);

    /**
     * Maps vanilla equipment assets to the material names used in resource paths; gold maps to
     * "golden". Assets absent here are unsupported, and materialName returns null for them.
     */
    private static final Map<ResourceKey<EquipmentAsset>, String> MATERIALS = new HashMap<>();
    static {
        MATERIALS.put(EquipmentAssets.LEATHER, "leather");
        MATERIALS.put(EquipmentAssets.CHAINMAIL, "chainmail");
        MATERIALS.put(EquipmentAssets.COPPER, "copper");
        MATERIALS.put(EquipmentAssets.IRON, "iron");
        MATERIALS.put(EquipmentAssets.GOLD, "golden");
        MATERIALS.put(EquipmentAssets.DIAMOND, "diamond");
        MATERIALS.put(EquipmentAssets.NETHERITE, "netherite");
    }

    private static ReforgedArmorRenderer renderer;

    /**
     * Created on first use rather than when the class loads, then reused for every piece.
     */
    public static ReforgedArmorRenderer renderer() {
        if (renderer == null) renderer = new ReforgedArmorRenderer();
        return renderer;
    }

    /** Draws the piece with its Reforged model in place of the vanilla one. */
    public static void renderReforged(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> model,
            PoseStack poseStack, MultiBufferSource buffers, int light) {
        // The provider always hands back the instance from renderer(), so this cast holds. A fresh
        // HumanoidRenderState is passed on each call, and captureDefaultRenderState fills it.
        ReforgedArmorRenderer armorRenderer =
                (ReforgedArmorRenderer) ReforgedRenderProvider.INSTANCE.getGeoArmorRenderer(stack, slot);
        armorRenderer.render(ReforgedArmors.ARMOR_PROXY.get(), new GeoArmorRenderer.RenderData(stack, slot, entity, model),
                new HumanoidRenderState(), poseStack, buffers, light);
    }

    private static ResourceKey<EquipmentAsset> assetOf(ItemStack stack) {
        Equippable eq = stack.get(DataComponents.EQUIPPABLE);
        // Yields null both when the stack has no equippable component and when the component names
        // no asset.
        return eq != null ? eq.assetId().orElse(null) : null;
    }

    public static boolean isSupported(ItemStack stack) {
        ResourceKey<EquipmentAsset> asset = assetOf(stack);
        return asset != null && MATERIALS.containsKey(asset);
    }

    /** True if this item is a supported vanilla equippable and the mod is enabled. */
    public static boolean isSupportedItem(Item item) {
        if (!ReforgedConfig.enabled) return false;
        // Checks the item's default stack, so components set on a particular stack are not
        // considered.
        Equippable eq = item.getDefaultInstance().get(DataComponents.EQUIPPABLE);
        return eq != null && eq.assetId().map(MATERIALS::containsKey).orElse(false);
    }

    /** True if the stack uses the leather equipment asset. */
    public static boolean isLeather(ItemStack stack) {
        return EquipmentAssets.LEATHER.equals(assetOf(stack));
    }

    /** True only when this piece should be replaced by the Reforged model. */
    public static boolean shouldReplace(ItemStack stack) {
        return ReforgedConfig.enabled && isSupported(stack);
    }

    public static String materialName(ItemStack stack) {
        return MATERIALS.get(assetOf(stack));
    }

    public static String pieceName(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> "helmet";
            case CHEST -> "chestplate";
            case LEGS -> "leggings";
            case FEET -> "boots";
            // Any other slot, such as a hand slot, falls back to the chestplate name.
            default -> "chestplate";
        };
    }

    public static String geoName(ItemStack stack, EquipmentSlot slot) {
        // Invisible mode overrides both material and slot and always selects the empty model.
        if (ReforgedConfig.invisible) return "empty";
        String material = materialName(stack);
        // Only the chest slot has a simple variant. For example, iron in CHEST gives
        // "iron_chestplate_simple" with the SIMPLE style and "iron_chestplate" with STANDARD.
        if (slot == EquipmentSlot.CHEST && ReforgedConfig.chestStyle == ReforgedConfig.ChestStyle.SIMPLE) {
            return material + "_chestplate_simple";
        }
        return material + "_" + pieceName(slot);
    }

    public static String textureName(ItemStack stack) {
        String material = materialName(stack);
        // Only netherite has color variants. With BLOOD the name is "reforged_netherite_blood",
        // while STANDARD falls through to "reforged_netherite". Gold gives "reforged_golden".
        if (material.equals("netherite") && ReforgedConfig.netheriteColor != ReforgedConfig.NetheriteColor.STANDARD) {
            return "reforged_netherite_" + ReforgedConfig.netheriteColor.name().toLowerCase(Locale.ROOT);
        }
        return "reforged_" + material;
    }
}
