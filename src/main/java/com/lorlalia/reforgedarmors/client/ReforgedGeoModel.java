/*
 * Chooses the GeckoLib model and texture files for each armor piece from the render data the
 * renderer stored in the state, so captureDefaultRenderState must have run first. The animation
 * resource always points at the empty file.
 */
package com.lorlalia.reforgedarmors.client;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoArmorRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.lorlalia.reforgedarmors.ReforgedArmors;

import net.minecraft.resources.Identifier;

public class ReforgedGeoModel extends GeoModel<ReforgedArmorProxy> {

    @Override
    public Identifier getModelResource(GeoRenderState state) {
        GeoArmorRenderer.RenderData data = state.getGeckolibData(ReforgedArmorClient.RENDER_DATA);
        // For example, an iron helmet resolves to reforged_armors:armor/iron_helmet, and a
        // blood-colored netherite piece uses textures/armor/reforged_netherite_blood.png.
        return Identifier.fromNamespaceAndPath(ReforgedArmors.MODID,
                "armor/" + ReforgedArmorClient.geoName(data.itemStack(), data.slot()));
    }

    @Override
    public Identifier getTextureResource(GeoRenderState state) {
        GeoArmorRenderer.RenderData data = state.getGeckolibData(ReforgedArmorClient.RENDER_DATA);
        return Identifier.fromNamespaceAndPath(ReforgedArmors.MODID,
                "textures/armor/" + ReforgedArmorClient.textureName(data.itemStack()) + ".png");
    }

    @Override
    public Identifier getAnimationResource(ReforgedArmorProxy animatable) {
        return Identifier.fromNamespaceAndPath(ReforgedArmors.MODID, "armor/empty");
    }
}
