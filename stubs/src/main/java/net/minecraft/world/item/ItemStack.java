// Stand-in for Minecraft: a count of one item with its data components.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void grow(int amount) { setCount(count + amount); }
    public void shrink(int amount) { grow(-amount); }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        // Only components set on this stack are seen here; Minecraft also returns the item's
        // default components.
        return (T) components.get(type);
    }

    /** The custom name, or the name made from the item id: diamond_pickaxe gives Diamond Pickaxe. */
    public Component getHoverName() {
        Component custom = get(DataComponents.CUSTOM_NAME);
        if (custom != null) return custom;
        // Minecraft gives a translatable item name here, not words built from the id.
        String path = BuiltInRegistries.ITEM.getKey(getItem()).getPath();
        return Component.literal(Arrays.stream(path.split("_"))
                .map(word -> word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" ")));
    }

    /** The item id, the count and each component the stack carries. */
    public CompoundTag save(RegistryAccess registries) {
        // An empty stack is saved here with count 0, while Minecraft throws on saving one and
        // nests the data under components.
        CompoundTag tag = new CompoundTag();
        tag.put("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.put("count", getCount());
        Component name = get(DataComponents.CUSTOM_NAME);
        if (name != null) tag.put("custom_name", name.getString());
        ItemLore lore = get(DataComponents.LORE);
        if (lore != null) tag.put("lore", lore.lines().stream().map(Component::getString).toList());
        ItemEnchantments enchantments = get(DataComponents.ENCHANTMENTS);
        if (enchantments != null) {
            CompoundTag levels = new CompoundTag();
            for (Holder<Enchantment> enchantment : enchantments.keySet()) {
                levels.put(((Holder.Reference<Enchantment>) enchantment).key().location().toString(), enchantments.getLevel(enchantment));
            }
            tag.put("enchantments", levels);
        }
        Boolean glint = get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE);
        if (glint != null) tag.put("enchantment_glint_override", glint);
        return tag;
    }

    /** The stack save wrote; EMPTY when the data names an unknown enchantment or has the wrong shape. */
    public static ItemStack parseOptional(RegistryAccess registries, CompoundTag tag) {
        try {
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((String) tag.get("id"))), (Integer) tag.get("count"));
            if (tag.get("custom_name") instanceof String name) stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
            if (tag.get("lore") instanceof List<?> lines) {
                stack.set(DataComponents.LORE, new ItemLore(lines.stream().map(line -> Component.literal((String) line)).toList()));
            }
            if (tag.get("enchantments") instanceof CompoundTag levels) {
                Registry<Enchantment> registry = registries.registryOrThrow(Registries.ENCHANTMENT);
                ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
                for (String id : levels.getAllKeys()) {
                    enchantments.set(registry.getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(id))),
                            (Integer) levels.get(id));
                }
                stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
            }
            if (tag.get("enchantment_glint_override") instanceof Boolean glint) stack.set(DataComponents.ENCHANTMENT_GLINT_OVERRIDE, glint);
            return stack;
        } catch (RuntimeException e) {
            return EMPTY;
        }
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    /** id, count, name, then lore and enchantments when present. */
    @Override
    public String toString() {
        // Minecraft's toString gives just the count and the item.
        if (isEmpty()) return "minecraft:air x0";
        StringBuilder text = new StringBuilder(BuiltInRegistries.ITEM.getKey(item) + " x" + count + " \"" + getHoverName().getString() + "\"");
        ItemLore lore = get(DataComponents.LORE);
        if (lore != null) text.append(" lore=").append(lore.lines().stream().map(Component::getString).collect(Collectors.joining(" | ", "[", "]")));
        ItemEnchantments enchantments = get(DataComponents.ENCHANTMENTS);
        if (enchantments != null) text.append(" enchantments=").append(enchantments);
        if (Boolean.TRUE.equals(get(DataComponents.ENCHANTMENT_GLINT_OVERRIDE))) text.append(" glint");
        return text.toString();
    }
}
