// Stand-in for GeckoLib (item model renderer): creates an animatable's instance cache.
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;

public class GeckoLibUtil {
    public static AnimatableInstanceCache createInstanceCache(GeoItem animatable) {
        return new AnimatableInstanceCache();
    }
}
