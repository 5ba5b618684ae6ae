// Stand-in for Minecraft: the vanilla items the mod names, looked up in the item registry.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = get("air");
    public static final Item ARROW = get("arrow");
    public static final Item BARRIER = get("barrier");
    public static final Item BLACK_STAINED_GLASS_PANE = get("black_stained_glass_pane");
    public static final Item BOOK = get("book");
    public static final Item BOW = get("bow");
    public static final Item BRICKS = get("bricks");
    public static final Item COD = get("cod");
    public static final Item DIAMOND = get("diamond");
    public static final Item DIAMOND_AXE = get("diamond_axe");
    public static final Item DIAMOND_PICKAXE = get("diamond_pickaxe");
    public static final Item DIAMOND_SWORD = get("diamond_sword");
    public static final Item EMERALD = get("emerald");
    public static final Item ENCHANTED_BOOK = get("enchanted_book");
    public static final Item FISHING_ROD = get("fishing_rod");
    public static final Item GOLD_INGOT = get("gold_ingot");
    public static final Item GOLD_NUGGET = get("gold_nugget");
    public static final Item GRAY_STAINED_GLASS_PANE = get("gray_stained_glass_pane");
    public static final Item LIME_STAINED_GLASS_PANE = get("lime_stained_glass_pane");
    public static final Item NAME_TAG = get("name_tag");
    public static final Item NAUTILUS_SHELL = get("nautilus_shell");
    public static final Item NETHERITE_AXE = get("netherite_axe");
    public static final Item NETHERITE_INGOT = get("netherite_ingot");
    public static final Item NETHER_STAR = get("nether_star");
    public static final Item PAPER = get("paper");
    public static final Item PUFFERFISH = get("pufferfish");
    public static final Item RED_STAINED_GLASS_PANE = get("red_stained_glass_pane");
    public static final Item SADDLE = get("saddle");
    public static final Item SALMON = get("salmon");
    public static final Item TROPICAL_FISH = get("tropical_fish");
    public static final Item WHEAT = get("wheat");

    /**
     * Fields are looked up in the item registry instead of registering the items as Minecraft's
     * Items class does.
     */
    private static Item get(String id) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.withDefaultNamespace(id));
    }
}
