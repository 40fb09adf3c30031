package com.lorlalia.reforgedarmors.client;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

/**
 * Every resource comes from the proxy, so one model instance can serve each armor piece its proxy
 * describes.
 */
public class ReforgedArmorModel extends GeoModel<ReforgedArmorProxy> {

    @Override
    public class_2960 getModelResource(ReforgedArmorProxy proxy) {
        return proxy.getModelResource();
    }

    @Override
    public class_2960 getTextureResource(ReforgedArmorProxy proxy) {
        return proxy.getTextureResource();
    }

    @Override
    public class_2960 getAnimationResource(ReforgedArmorProxy proxy) {
        return proxy.getAnimationResource();
    }
}
