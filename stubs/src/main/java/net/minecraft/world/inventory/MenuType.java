// Stand-in for Minecraft: the chest screen layouts the menus use.
package net.minecraft.world.inventory;

public class MenuType {
    public static final MenuType GENERIC_9x3 = new MenuType(3);
    public static final MenuType GENERIC_9x6 = new MenuType(6);

    private final int rows;

    private MenuType(int rows) {
        this.rows = rows;
    }

    public int getRows() { return rows; }
}
