// Stand-in for GeckoLib (item model renderer): the animation state kept for one animatable.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoItem;

public class AnimatableInstanceCache {
    private final GeoItem animatable;

    public AnimatableInstanceCache(GeoItem animatable) {
        this.animatable = animatable;
    }

    public GeoItem getAnimatable() { return animatable; }
}
