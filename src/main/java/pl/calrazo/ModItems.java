/*
 * Declares the mod's ten custom items, five pickaxes and five swords, each built from its own Icon
 * class. They are queued on a DeferredRegister that CalraZo's constructor attaches to the mod
 * event bus, so the suppliers run only when Forge fills the item registry, and each RegistryObject
 * resolves to its item only after that.
 */
package pl.calrazo;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import pl.calrazo.items.IconH1Pickaxe;
import pl.calrazo.items.IconH1Sword;
import pl.calrazo.items.IconH2Pickaxe;
import pl.calrazo.items.IconH2Sword;
import pl.calrazo.items.IconH3Pickaxe;
import pl.calrazo.items.IconH3Sword;
import pl.calrazo.items.IconH4Pickaxe;
import pl.calrazo.items.IconH4Sword;
import pl.calrazo.items.IconH5Pickaxe;
import pl.calrazo.items.IconH5Sword;

/**
 * Holds only static registrations; the first access to ITEMS from CalraZo initialises the class,
 * queuing all ten entries before the register is attached to the bus.
 */
public class ModItems {
    /**
     * Each name is joined with MODID, so "iconh1_pickaxe" becomes calrazo:iconh1_pickaxe. Renaming
     * an entry orphans items already saved under the old name.
     */
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, CalraZo.MODID);

    // Kilofy
    public static final RegistryObject<Item> ICON_H1_PICKAXE = ITEMS.register("iconh1_pickaxe", () -> new IconH1Pickaxe(new Item.Properties().stacksTo(1)));
    /**
     * stacksTo(1) limits every stack of these items to one; adding a line here is enough to
     * register a new item, with no change needed in CalraZo.
     */
    public static final RegistryObject<Item> ICON_H2_PICKAXE = ITEMS.register("iconh2_pickaxe", () -> new IconH2Pickaxe(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<Item> ICON_H3_PICKAXE = ITEMS.register("iconh3_pickaxe", () -> new IconH3Pickaxe(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<Item> ICON_H4_PICKAXE = ITEMS.register("iconh4_pickaxe", () -> new IconH4Pickaxe(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<Item> ICON_H5_PICKAXE = ITEMS.register("iconh5_pickaxe", () -> new IconH5Pickaxe(new Item.Properties().stacksTo(1)));
    // Miecze
    public static final RegistryObject<Item> ICON_H1_SWORD = ITEMS.register("iconh1_sword", () -> new IconH1Sword(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<Item> ICON_H2_SWORD = ITEMS.register("iconh2_sword", () -> new IconH2Sword(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<Item> ICON_H3_SWORD = ITEMS.register("iconh3_sword", () -> new IconH3Sword(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<Item> ICON_H4_SWORD = ITEMS.register("iconh4_sword", () -> new IconH4Sword(new Item.Properties().stacksTo(1)));
    public static final RegistryObject<Item> ICON_H5_SWORD = ITEMS.register("iconh5_sword", () -> new IconH5Sword(new Item.Properties().stacksTo(1)));
}
