/*
 * GeckoLib armor renderer for the Reforged models. It maps armor segments to the model's bone
 * names and stores each piece's render data in the render state, so the model can choose its
 * files. It also tints leather pieces with their dye color.
 */
package com.lorlalia.reforgedarmors.client;

import com.geckolib.renderer.GeoArmorRenderer;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

public class ReforgedArmorRenderer extends GeoArmorRenderer<ReforgedArmorProxy, HumanoidRenderState> {

    public ReforgedArmorRenderer() {
        super(new ReforgedGeoModel());
    }

    @Override
    public String getBoneNameForSegment(HumanoidRenderState state, ArmorSegment segment) {
        return switch (segment) {
            case HEAD -> "head";
            case CHEST -> "body";
            case LEFT_ARM -> "leftArm";
            case RIGHT_ARM -> "rightArm";
            // Feet share the leg bones, so boots are drawn on the same bones as leggings.
            case LEFT_LEG, LEFT_FOOT -> "leftLeg";
            case RIGHT_LEG, RIGHT_FOOT -> "rightLeg";
        };
    }

    @Override
    public void captureDefaultRenderState(ReforgedArmorProxy animatable, RenderData renderData,
            HumanoidRenderState state, float partialTick) {
        super.captureDefaultRenderState(animatable, renderData, state, partialTick);
        state.addGeckolibData(ReforgedArmorClient.RENDER_DATA, renderData);
    }

    @Override
    public int getRenderColor(ReforgedArmorProxy animatable, RenderData renderData, float partialTick) {
        ItemStack stack = renderData.itemStack();
        if (ReforgedArmorClient.isLeather(stack)) {
            // Forces full alpha onto the RGB dye value, so a dye of 0x3366CC becomes 0xFF3366CC.
            // Undyed leather uses the default leather color, and every other material gets opaque
            // white, which applies no tint.
            return 0xFF000000 | DyedItemColor.getOrDefault(stack, DyedItemColor.LEATHER_COLOR);
        }
        return 0xFFFFFFFF;
    }
}
