// Stand-in for Forge's client hooks: what an item tells the client about drawing it.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    BlockEntityWithoutLevelRenderer getCustomRenderer();
}
