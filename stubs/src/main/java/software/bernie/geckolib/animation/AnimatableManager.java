// Stand-in for GeckoLib (item model renderer): holds an animatable's animation controllers.
package software.bernie.geckolib.animation;

public class AnimatableManager {
    /** Where an animatable adds its controllers; the mod's items add none. */
    public static class ControllerRegistrar {
    }
}
