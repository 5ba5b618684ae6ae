/*
 * GeckoLib item renderer for IconH2Sword whose constructor builds a dedicated IconH2SwordModel
 * that supplies geometry, texture and animation.
 */
package pl.calrazo.client.renderer;

import pl.calrazo.client.model.IconH2SwordModel;
import pl.calrazo.items.IconH2Sword;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH2SwordRenderer extends GeoItemRenderer<IconH2Sword> {

    public IconH2SwordRenderer() {
        super(new IconH2SwordModel());
    }
}
