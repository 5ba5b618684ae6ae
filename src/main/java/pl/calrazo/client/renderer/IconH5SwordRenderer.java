/*
 * GeckoLib renderer for IconH5Sword, built around a new IconH5SwordModel that supplies the sword's
 * geometry, texture and animation.
 */
package pl.calrazo.client.renderer;

import pl.calrazo.client.model.IconH5SwordModel;
import pl.calrazo.items.IconH5Sword;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH5SwordRenderer extends GeoItemRenderer<IconH5Sword> {

    public IconH5SwordRenderer() {
        super(new IconH5SwordModel());
    }
}
