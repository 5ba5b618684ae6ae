// Stand-in for Minecraft's client: draws an item with a custom renderer; here it says what it drew.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
    public String renderByItem(ItemStack stack) {
        return "nothing";
    }
}
