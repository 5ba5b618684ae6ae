// Stand-in for Minecraft: a reference to a registry entry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public String toString() { return key.location().toString(); }
    }
}
