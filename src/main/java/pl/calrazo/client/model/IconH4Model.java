/*
 * Gives GeckoLib the asset locations for IconH4Pickaxe: geometry, texture and animation. Each is a
 * fixed calrazo path, returned without reading the argument.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import pl.calrazo.items.IconH4Pickaxe;

import software.bernie.geckolib.model.GeoModel;

/**
 * Geometry resolves to assets/calrazo/geo/iconh4.geo.json; renaming an asset means updating the
 * string here.
 */
public class IconH4Model extends GeoModel<IconH4Pickaxe> {

    @Override
    public ResourceLocation getModelResource(IconH4Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh4.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(IconH4Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh4.png");
    }

    /**
     * Uses the same animation path as every other model here, so renaming that file means changing
     * the string in all ten models.
     */
    @Override
    public ResourceLocation getAnimationResource(IconH4Pickaxe animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
