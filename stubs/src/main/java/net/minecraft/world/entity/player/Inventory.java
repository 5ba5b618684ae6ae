// Stand-in for Minecraft: a player's 41 slots: 0-8 hotbar, 9-35 main, 36-39 armour, 40 off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private static final int MAIN_SLOTS = 36;

    public final Player player;
    private final SimpleContainer slots = new SimpleContainer(41);

    public Inventory(Player player) {
        this.player = player;
    }

    @Override
    public int getContainerSize() { return slots.getContainerSize(); }

    @Override
    public ItemStack getItem(int slot) { return slots.getItem(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) { slots.setItem(slot, stack); }

    /**
     * Fills stacks of the same item and data first, then free main slots. The stack passed in
     * shrinks by what was taken; false when some of it did not fit.
     */
    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < MAIN_SLOTS && !stack.isEmpty(); i++) {
                ItemStack present = getItem(i);
                if (pass == 0 && !present.isEmpty() && ItemStack.isSameItemSameComponents(present, stack)) {
                    int moved = Math.min(stack.getCount(), present.getMaxStackSize() - present.getCount());
                    if (moved <= 0) continue;
                    present.grow(moved);
                    stack.shrink(moved);
                } else if (pass == 1 && present.isEmpty()) {
                    int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                    ItemStack placed = stack.copy();
                    placed.setCount(moved);
                    setItem(i, placed);
                    stack.shrink(moved);
                }
            }
        }
        return stack.isEmpty();
    }
}
