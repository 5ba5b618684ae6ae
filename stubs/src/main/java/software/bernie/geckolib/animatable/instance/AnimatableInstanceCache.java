// Stand-in for GeckoLib (item model renderer): the animation state kept for one animatable.
package software.bernie.geckolib.animatable.instance;

public class AnimatableInstanceCache {
}
