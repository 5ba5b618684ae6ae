/*
 * Maps IconH1Sword to its GeckoLib geometry, texture and animation files. Each getter returns a
 * constant location in the calrazo namespace, whichever instance is passed.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import pl.calrazo.items.IconH1Sword;

import software.bernie.geckolib.model.GeoModel;

/**
 * Files resolve under assets/calrazo/, e.g. assets/calrazo/textures/item/iconh1sword.png; paths must
 * stay lowercase.
 */
public class IconH1SwordModel extends GeoModel<IconH1Sword> {

    /**
     * Builds a new ResourceLocation on every call rather than caching one, and the result never
     * depends on the item passed in.
     */
    @Override
    public ResourceLocation getModelResource(IconH1Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh1sword.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IconH1Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh1sword.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IconH1Sword animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
