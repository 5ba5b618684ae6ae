// Stand-in for Minecraft: the chest screen layouts the menus use.
package net.minecraft.world.inventory;

public class MenuType {
    public static final MenuType GENERIC_9x3 = new MenuType();
    public static final MenuType GENERIC_9x6 = new MenuType();
}
