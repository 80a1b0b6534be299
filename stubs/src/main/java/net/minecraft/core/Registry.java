// Stand-in for the game's Registry: entries by id; an id can be registered once.
package net.minecraft.core;

import net.minecraft.resources.*;

import java.util.*;

public class Registry<T> {
    private final Map<Identifier, T> entries = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        if (registry.entries.putIfAbsent(key.location(), value) != null) throw new IllegalStateException("Already registered: " + key.location());
        return value;
    }

    public T getValue(Identifier id) {
        return entries.get(id);
    }
}
