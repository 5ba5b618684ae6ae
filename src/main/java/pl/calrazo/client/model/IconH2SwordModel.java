/*
 * Provides IconH2Sword's geometry, texture and animation locations to GeckoLib as fixed
 * calrazo-namespaced paths, independent of the instance passed to each getter.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import pl.calrazo.items.IconH2Sword;

import software.bernie.geckolib.model.GeoModel;

/**
 * Texture resolves to assets/calrazo/textures/item/iconh2sword.png; path characters are limited to
 * lowercase.
 */
public class IconH2SwordModel extends GeoModel<IconH2Sword> {

    @Override
    public ResourceLocation getModelResource(IconH2Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh2sword.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IconH2Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh2sword.png");
    }

    /**
     * Returns the same animation file as every other model in this package. The parameter is named
     * animatable here, but as in the other getters it is not read.
     */
    @Override
    public ResourceLocation getAnimationResource(IconH2Sword animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
