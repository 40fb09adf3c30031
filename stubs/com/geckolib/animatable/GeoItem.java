// Stand-in for GeckoLib's GeoItem.
package com.geckolib.animatable;

public interface GeoItem {}
