/*
 * A netherite-tier sword with a GeckoLib model: Forge obtains a client extension that lazily makes
 * an IconH5SwordRenderer, and getAnimatableInstanceCache hands GeckoLib the cache created with the
 * item.
 */
package pl.calrazo.items;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import pl.calrazo.client.renderer.IconH5SwordRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class IconH5Sword extends SwordItem implements GeoItem {

    /**
     * One cache per item object, set at construction and returned unchanged on every lookup.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public IconH5Sword(Item.Properties properties) {
        // Netherite tier gives this sword the top tier's durability and damage bonus instead of
        // diamond's.
        super(Tiers.NETHERITE, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private IconH5SwordRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    // Runs once, on the first request; later requests get the same
                    // IconH5SwordRenderer.
                    renderer = new IconH5SwordRenderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
