// Stand-in for GeckoLib's GeoArmorRenderer: renders short of pixels, one draw per bone of the slot.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoItem;
import com.geckolib.model.GeoModel;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class GeoArmorRenderer<T extends Item & GeoItem, R extends HumanoidRenderState> {
    public record RenderData(ItemStack itemStack, EquipmentSlot slot, LivingEntity entity, HumanoidModel<?> baseModel) {}

    public enum ArmorSegment {
        HEAD(EquipmentSlot.HEAD), CHEST(EquipmentSlot.CHEST), LEFT_ARM(EquipmentSlot.CHEST),
        RIGHT_ARM(EquipmentSlot.CHEST), LEFT_LEG(EquipmentSlot.LEGS), RIGHT_LEG(EquipmentSlot.LEGS),
        LEFT_FOOT(EquipmentSlot.FEET), RIGHT_FOOT(EquipmentSlot.FEET);

        final EquipmentSlot slot;

        ArmorSegment(EquipmentSlot slot) { this.slot = slot; }
    }

    private final GeoModel<T> model;

    protected GeoArmorRenderer(GeoModel<T> model) { this.model = model; }

    public abstract String getBoneNameForSegment(R state, ArmorSegment segment);

    public void captureDefaultRenderState(T animatable, RenderData renderData, R state, float partialTick) {}

    public abstract int getRenderColor(T animatable, RenderData renderData, float partialTick);

    /**
     * Unlike GeckoLib, which draws the bones' geometry, this stub only adds one text line per
     * segment of the slot, and it passes 0 as the partial tick.
     */
    public void render(T animatable, RenderData data, R state, PoseStack poseStack, MultiBufferSource buffers, int light) {
        captureDefaultRenderState(animatable, data, state, 0);
        Identifier modelId = require(model.getModelResource(state), "geckolib/models/", ".geo.json");
        Identifier texture = require(model.getTextureResource(state), "", "");
        require(model.getAnimationResource(animatable), "geckolib/animations/", ".animation.json");
        int color = getRenderColor(animatable, data, 0);
        for (ArmorSegment segment : ArmorSegment.values()) {
            if (segment.slot == data.slot()) {
                String bone = getBoneNameForSegment(state, segment);
                buffers.drawn.add(String.format("model=%s bone=%s texture=%s color=%08x", modelId, bone, texture, color));
            }
        }
    }

    /** Fails as GeckoLib's loader does when the file is not in the assets. */
    private static Identifier require(Identifier id, String folder, String suffix) {
        String path = "assets/" + id.namespace() + "/" + folder + id.path() + suffix;
        if (GeoArmorRenderer.class.getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing " + path);
        }
        return id;
    }
}
