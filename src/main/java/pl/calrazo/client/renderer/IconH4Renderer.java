/*
 * Renders IconH4Pickaxe via GeckoLib, with the constructor creating the IconH4Model that resolves
 * its geometry and texture.
 */
package pl.calrazo.client.renderer;

import pl.calrazo.client.model.IconH4Model;
import pl.calrazo.items.IconH4Pickaxe;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH4Renderer extends GeoItemRenderer<IconH4Pickaxe> {

    public IconH4Renderer() {
        super(new IconH4Model());
    }
}
