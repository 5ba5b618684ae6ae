/*
 * Draws IconH5Pickaxe items with GeckoLib; the constructor hands the superclass a new IconH5Model
 * for asset lookup.
 */
package pl.calrazo.client.renderer;

import pl.calrazo.client.model.IconH5Model;
import pl.calrazo.items.IconH5Pickaxe;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH5Renderer extends GeoItemRenderer<IconH5Pickaxe> {

    public IconH5Renderer() {
        super(new IconH5Model());
    }
}
