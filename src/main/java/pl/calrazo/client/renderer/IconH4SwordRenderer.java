/*
 * GeckoLib item renderer for IconH4Sword; construction wires in a fresh IconH4SwordModel that
 * locates the sword's asset files.
 */
package pl.calrazo.client.renderer;

import pl.calrazo.client.model.IconH4SwordModel;
import pl.calrazo.items.IconH4Sword;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class IconH4SwordRenderer extends GeoItemRenderer<IconH4Sword> {

    public IconH4SwordRenderer() {
        super(new IconH4SwordModel());
    }
}
