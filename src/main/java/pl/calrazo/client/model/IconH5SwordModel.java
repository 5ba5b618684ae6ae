/*
 * Maps IconH5Sword to its GeckoLib assets. Every getter returns a fixed calrazo-namespaced
 * location, so all instances of the sword resolve to the same geometry, texture and animation.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import pl.calrazo.items.IconH5Sword;

import software.bernie.geckolib.model.GeoModel;

/**
 * Texture resolves to assets/calrazo/textures/item/iconh5sword.png; paths must stay lowercase.
 */
public class IconH5SwordModel extends GeoModel<IconH5Sword> {

    @Override
    public ResourceLocation getModelResource(IconH5Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh5sword.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IconH5Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh5sword.png");
    }

    /**
     * The animation path matches the one every other model in this package returns, so all ten
     * items load one shared animation file.
     */
    @Override
    public ResourceLocation getAnimationResource(IconH5Sword animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
