/*
 * A diamond-tier pickaxe drawn through a GeckoLib model: Forge obtains client extensions from
 * initializeClient, whose renderer is built on first use, and GeckoLib reads animation state from
 * the cache this item returns.
 */
package pl.calrazo.items;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import pl.calrazo.client.renderer.IconH1Renderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class IconH1Pickaxe extends PickaxeItem implements GeoItem {

    /**
     * Created once per item from this and handed back on every call below, so GeckoLib always sees
     * the same cache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public IconH1Pickaxe(Item.Properties properties) {
        super(Tiers.DIAMOND, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private IconH1Renderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Built on the first request only, then the same IconH1Renderer serves every later
                // draw of this item.
                if (renderer == null) {
                    renderer = new IconH1Renderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // No animations
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
