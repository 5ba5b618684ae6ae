// Stand-in for Minecraft: named data (strings, integers, booleans, lists and nested compounds) written as text.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Object value) { values.put(key, value); }
    public Object get(String key) { return values.get(key); }
    public Set<String> getAllKeys() { return values.keySet(); }

    /** For example {"id":"minecraft:diamond","count":3,"lore":["a","b"],"glint":1b}, as TagParser reads it. */
    @Override
    public String toString() {
        // Keys are always quoted here, while Minecraft's writer leaves simple keys such as id
        // bare.
        return values.entrySet().stream().map(e -> write(e.getKey()) + ":" + write(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    private static String write(Object value) {
        if (value instanceof String s) return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        if (value instanceof List<?> list) return list.stream().map(CompoundTag::write).collect(Collectors.joining(",", "[", "]"));
        if (value instanceof Boolean b) return b ? "1b" : "0b";
        return String.valueOf(value);
    }
}
