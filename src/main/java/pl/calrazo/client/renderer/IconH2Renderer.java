/*
 * Draws IconH2Pickaxe items with GeckoLib, handing the superclass a fresh IconH2Model for asset
 * lookup.
 */
package pl.calrazo.client.renderer;

import pl.calrazo.client.model.IconH2Model;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH2Renderer extends GeoItemRenderer<pl.calrazo.items.IconH2Pickaxe> {

    public IconH2Renderer() {
        super(new IconH2Model());
    }
}
