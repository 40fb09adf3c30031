/*
 * Supplies GeckoLib with the geometry, texture and animation locations for an armor proxy by
 * asking that proxy, so each resource choice lives on the proxy.
 */
package com.lorlalia.reforgedarmors.client;

import net.minecraft.resources.Identifier;

import software.bernie.geckolib.model.GeoModel;

public class ReforgedArmorModel extends GeoModel<ReforgedArmorProxy> {

    @Override
    public Identifier getModelResource(ReforgedArmorProxy proxy) {
        return proxy.getModelResource();
    }

    @Override
    public Identifier getTextureResource(ReforgedArmorProxy proxy) {
        return proxy.getTextureResource();
    }

    @Override
    public Identifier getAnimationResource(ReforgedArmorProxy proxy) {
        return proxy.getAnimationResource();
    }
}
