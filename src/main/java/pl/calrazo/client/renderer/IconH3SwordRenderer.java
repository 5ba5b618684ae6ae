/*
 * GeckoLib renderer for IconH3Sword; each instance passes its own IconH3SwordModel to the
 * superclass to find assets.
 */
package pl.calrazo.client.renderer;

import pl.calrazo.client.model.IconH3SwordModel;
import pl.calrazo.items.IconH3Sword;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH3SwordRenderer extends GeoItemRenderer<IconH3Sword> {

    public IconH3SwordRenderer() {
        super(new IconH3SwordModel());
    }
}
