/*
 * Resolves IconH3Pickaxe's rendering assets for GeckoLib. Each override returns a hard-coded
 * location under the calrazo namespace and never looks at the item passed in.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import pl.calrazo.items.IconH3Pickaxe;

import software.bernie.geckolib.model.GeoModel;

/**
 * Geometry resolves to assets/calrazo/geo/iconh3.geo.json; fromNamespaceAndPath rejects invalid
 * path characters.
 */
public class IconH3Model extends GeoModel<IconH3Pickaxe> {

    @Override
    public ResourceLocation getModelResource(IconH3Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh3.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IconH3Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh3.png");
    }

    /**
     * Returns the animation file used by all the models in this package, so giving this item its
     * own animation would need a different path here.
     */
    @Override
    public ResourceLocation getAnimationResource(IconH3Pickaxe animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
