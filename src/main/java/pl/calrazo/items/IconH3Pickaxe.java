/*
 * Pickaxe at diamond tier whose model is drawn by GeckoLib: initializeClient registers an
 * extension that builds an IconH3Renderer when first asked, and the cache field carries GeckoLib's
 * state for the item.
 */
package pl.calrazo.items;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import pl.calrazo.client.renderer.IconH3Renderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class IconH3Pickaxe extends PickaxeItem implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public IconH3Pickaxe(Item.Properties properties) {
        // The tier fixes durability and mining stats at diamond level; properties are forwarded as
        // given.
        super(Tiers.DIAMOND, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private IconH3Renderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Creating the renderer here instead of in initializeClient defers it until a draw
                // needs it, after which it is reused.
                if (renderer == null) {
                    renderer = new IconH3Renderer();
                }
                return renderer;
            }
        });
    }

    /**
     * Left empty: no controller is added, so nothing animates the model.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
