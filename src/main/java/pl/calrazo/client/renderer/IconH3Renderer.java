/*
 * Renders IconH3Pickaxe through GeckoLib; the no-argument constructor supplies a new IconH3Model
 * for asset resolution.
 */
package pl.calrazo.client.renderer;

import pl.calrazo.client.model.IconH3Model;
import pl.calrazo.items.IconH3Pickaxe;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH3Renderer extends GeoItemRenderer<IconH3Pickaxe> {

    public IconH3Renderer() {
        super(new IconH3Model());
    }
}
