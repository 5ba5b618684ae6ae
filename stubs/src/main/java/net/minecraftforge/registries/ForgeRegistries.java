// Stand-in for Forge's registries: the item registry as Forge exposes it.
package net.minecraftforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = BuiltInRegistries.ITEM::register;
}
