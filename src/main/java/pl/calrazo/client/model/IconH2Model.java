/*
 * Tells GeckoLib where to load IconH2Pickaxe's geometry, texture and animation. None of the three
 * getters reads its argument, so every instance of that item resolves to the same files.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import pl.calrazo.items.IconH2Pickaxe;

import software.bernie.geckolib.model.GeoModel;

/**
 * Geometry resolves to assets/calrazo/geo/iconh2.geo.json; renaming an asset means updating the
 * string here.
 */
public class IconH2Model extends GeoModel<IconH2Pickaxe> {

    @Override
    public ResourceLocation getModelResource(IconH2Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh2.geo.json");
    }

    /**
     * Texture and geometry share the iconh2 base name, but they are separate strings, so renaming
     * one asset does not change the other.
     */
    @Override
    public ResourceLocation getTextureResource(IconH2Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh2.png");
    }

    @Override
    public ResourceLocation getAnimationResource(IconH2Pickaxe animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
