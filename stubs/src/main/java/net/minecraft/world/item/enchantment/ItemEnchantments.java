// Stand-in for Minecraft: the enchantments of an item stack with their levels.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    private final Map<Holder<Enchantment>, Integer> levels;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
        this.levels = levels;
    }

    public Set<Holder<Enchantment>> keySet() { return levels.keySet(); }
    public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }

    @Override
    public boolean equals(Object o) {
        // Only levels are compared; Minecraft also compares a tooltip visibility flag.
        return o instanceof ItemEnchantments e && e.levels.equals(levels);
    }

    @Override
    public int hashCode() { return levels.hashCode(); }

    /** For example {minecraft:sharpness=6, minecraft:unbreaking=7}. */
    @Override
    public String toString() { return levels.toString(); }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments base) {
            this.levels = new LinkedHashMap<>(base.levels);
        }

        /** A level of zero or less removes the enchantment. */
        public void set(Holder<Enchantment> enchantment, int level) {
            // Levels above 255 are kept as given here; Minecraft caps them at 255.
            if (level <= 0) levels.remove(enchantment);
            else levels.put(enchantment, level);
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(new LinkedHashMap<>(levels));
        }
    }
}
