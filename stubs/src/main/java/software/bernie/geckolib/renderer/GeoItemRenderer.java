// Stand-in for GeckoLib (item model renderer): loads the three resources its model names.
package software.bernie.geckolib.renderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.model.GeoModel;

/**
 * Draws nothing: renderByItem here takes only the stack and returns text naming the loaded
 * resources, while GeckoLib's renders the model with pose, buffers and lighting and returns
 * nothing.
 */
public class GeoItemRenderer<T extends Item & GeoItem> extends BlockEntityWithoutLevelRenderer {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    /** Opens assets/NAMESPACE/PATH for the model, texture and animations; a missing one fails. */
    @Override
    @SuppressWarnings("unchecked")
    public String renderByItem(ItemStack stack) {
        T animatable = (T) stack.getItem();
        animatable.registerControllers(new AnimatableManager.ControllerRegistrar());
        if (animatable.getAnimatableInstanceCache() == null) throw new IllegalStateException("No animatable instance cache");
        return BuiltInRegistries.ITEM.getKey(animatable) + " with " + getClass().getSimpleName() + " and " + model.getClass().getSimpleName()
                + ": model " + load(model.getModelResource(animatable))
                + ", texture " + load(model.getTextureResource(animatable))
                + ", animations " + load(model.getAnimationResource(animatable));
    }

    private static String load(ResourceLocation location) {
        String path = "/assets/" + location.getNamespace() + "/" + location.getPath();
        try (InputStream in = GeoItemRenderer.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing resource " + location + " (" + path + ")");
            return location + " (" + in.readAllBytes().length + " bytes)";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
