// Stand-in for Minecraft: a menu's slots, the stack on the cursor, and what a click does.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType menuType, int containerId) {
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }

    /**
     * PICKUP swaps the cursor stack with the slot, or merges it into a stack of the same item, as
     * mayPickup and mayPlace allow; QUICK_MOVE hands the slot to quickMoveStack; the other types
     * move nothing here.
     */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (slotId < 0 || slotId >= slots.size()) return;
        if (clickType == ClickType.QUICK_MOVE) {
            quickMoveStack(player, slotId);
            return;
        }
        if (clickType != ClickType.PICKUP) return;
        Slot slot = getSlot(slotId);
        ItemStack inSlot = slot.getItem();
        if (carried.isEmpty()) {
            if (!inSlot.isEmpty() && slot.mayPickup(player)) {
                carried = inSlot;
                slot.set(ItemStack.EMPTY);
            }
        } else if (slot.mayPlace(carried)) {
            if (inSlot.isEmpty()) {
                slot.set(carried);
                carried = ItemStack.EMPTY;
            } else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                int moved = Math.min(carried.getCount(), inSlot.getMaxStackSize() - inSlot.getCount());
                inSlot.grow(moved);
                carried.shrink(moved);
            } else if (slot.mayPickup(player)) {
                slot.set(carried);
                carried = inSlot;
            }
        }
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);
}
