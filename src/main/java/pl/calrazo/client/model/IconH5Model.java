/*
 * Resolves IconH5Pickaxe's geometry, texture and animation for GeckoLib rendering. The three
 * getters ignore their argument and return constant locations in the calrazo namespace.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import pl.calrazo.items.IconH5Pickaxe;

import software.bernie.geckolib.model.GeoModel;

/**
 * Geometry resolves to assets/calrazo/geo/iconh5.geo.json; fromNamespaceAndPath throws on invalid
 * path characters.
 */
public class IconH5Model extends GeoModel<IconH5Pickaxe> {

    @Override
    public ResourceLocation getModelResource(IconH5Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh5.geo.json");
    }

    /**
     * The texture shares the iconh5 base name with the geometry file, while the sword model uses
     * iconh5sword, so the two items never share a texture.
     */
    @Override
    public ResourceLocation getTextureResource(IconH5Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh5.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IconH5Pickaxe animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
