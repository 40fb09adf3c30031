package com.lorlalia.reforgedarmors.client;

import com.geckolib.animatable.GeoItem;

import net.minecraft.world.item.Item;

/** The one animatable the shared renderer draws for every replaced vanilla armor piece. */
public class ReforgedArmorProxy extends Item implements GeoItem {

    /**
     * Adds no state or behavior of its own beyond Item.
     */
    public ReforgedArmorProxy(Properties properties) {
        super(properties);
    }
}
