/*
 * Hands out the one shared renderer for every stack and slot. renderReforged relies on this when
 * it casts the result to the Reforged renderer type.
 */
package com.lorlalia.reforgedarmors.client;

import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.renderer.GeoArmorRenderer;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Supplies the shared Reforged armor renderer for every stack and slot.
 */
public class ReforgedRenderProvider implements GeoRenderProvider {

    public static final ReforgedRenderProvider INSTANCE = new ReforgedRenderProvider();

    @Override
    public GeoArmorRenderer<?, ?> getGeoArmorRenderer(ItemStack stack, EquipmentSlot slot) {
        return ReforgedArmorClient.renderer();
    }
}
