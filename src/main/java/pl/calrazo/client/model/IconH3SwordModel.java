/*
 * Points GeckoLib at IconH3Sword's geometry, texture and animation files. All three paths are
 * constants in the calrazo namespace, so every sword instance resolves to the same assets.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import pl.calrazo.items.IconH3Sword;

import software.bernie.geckolib.model.GeoModel;

/**
 * Texture resolves to assets/calrazo/textures/item/iconh3sword.png; paths must stay lowercase.
 */
public class IconH3SwordModel extends GeoModel<IconH3Sword> {

    /**
     * Geometry and texture both use the iconh3sword base name, which keeps the sword's assets
     * apart from the iconh3 pickaxe files.
     */
    @Override
    public ResourceLocation getModelResource(IconH3Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh3sword.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IconH3Sword object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh3sword.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IconH3Sword animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
