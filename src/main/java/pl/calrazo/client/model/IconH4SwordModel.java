/*
 * Supplies IconH4Sword's geometry, texture and animation locations to GeckoLib. Each getter builds
 * a fresh ResourceLocation from constant strings, so the result is the same for every instance.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import pl.calrazo.items.IconH4Sword;

import software.bernie.geckolib.model.GeoModel;

/**
 * Texture resolves to assets/calrazo/textures/item/iconh4sword.png; path characters are limited to
 * lowercase.
 */
public class IconH4SwordModel extends GeoModel<IconH4Sword> {

    /**
     * The sword's geometry sits in its own iconh4sword file, separate from the iconh4 pickaxe
     * geometry, so the two can be edited independently.
     */
    @Override
    public ResourceLocation getModelResource(IconH4Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh4sword.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IconH4Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh4sword.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IconH4Sword animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
