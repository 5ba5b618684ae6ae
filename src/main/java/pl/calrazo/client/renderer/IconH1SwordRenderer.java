/*
 * GeckoLib item renderer for IconH1Sword; each construction creates its own IconH1SwordModel to
 * resolve the sword's assets.
 */
package pl.calrazo.client.renderer;

import pl.calrazo.client.model.IconH1SwordModel;
import pl.calrazo.items.IconH1Sword;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH1SwordRenderer extends GeoItemRenderer<IconH1Sword> {

    public IconH1SwordRenderer() {
        super(new IconH1SwordModel());
    }
}
