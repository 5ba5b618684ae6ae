/*
 * Renders IconH1Pickaxe items through GeckoLib, using a new IconH1Model created for each renderer
 * instance.
 */
package pl.calrazo.client.renderer;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH1Renderer extends GeoItemRenderer<pl.calrazo.items.IconH1Pickaxe> {

    public IconH1Renderer() {
        super(new pl.calrazo.client.model.IconH1Model());
    }
}
