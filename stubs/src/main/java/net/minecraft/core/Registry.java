// Stand-in for Minecraft: id-to-value registry; a defaulted one answers unknown ids with its default.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    /** Registering an id again replaces its entry, as a new server in the same process does. */
    public <V extends T> V register(ResourceLocation id, V value) {
        // Minecraft's registries reject writes once frozen and a duplicate id; this stub never
        // freezes and replaces instead.
        Holder.Reference<T> old = byId.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value));
        if (old != null) ids.remove(old.value());
        ids.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        if (holder == null && defaultId != null) holder = byId.get(defaultId);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        ResourceLocation id = ids.get(value);
        return id == null ? defaultId : id;
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entry) {
        Holder.Reference<T> holder = byId.get(entry.location());
        if (holder == null) throw new IllegalStateException("Missing key in " + key.location() + ": " + entry.location());
        return holder;
    }
}
