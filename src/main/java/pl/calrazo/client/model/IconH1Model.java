/*
 * Supplies GeckoLib with the three asset locations it needs to draw IconH1Pickaxe: geometry,
 * texture and animation. Each getter ignores its argument and returns a fixed location in the
 * calrazo namespace.
 */
package pl.calrazo.client.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Paths resolve inside resource packs, e.g. assets/calrazo/geo/iconh1.geo.json;
 * fromNamespaceAndPath throws on uppercase or other invalid characters.
 */
public class IconH1Model extends GeoModel<pl.calrazo.items.IconH1Pickaxe> {

    @Override
    public ResourceLocation getModelResource(pl.calrazo.items.IconH1Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "geo/iconh1.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(pl.calrazo.items.IconH1Pickaxe object) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "textures/item/iconh1.png");
    }

    /**
     * Points at the same animation file that every other model in this package returns, so editing
     * that file affects all ten items.
     */
    @Override
    public ResourceLocation getAnimationResource(pl.calrazo.items.IconH1Pickaxe animatable) {
        return ResourceLocation.fromNamespaceAndPath("calrazo", "animations/empty.animation.json");
    }
}
