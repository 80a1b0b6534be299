package com.pririvex.froggythrowables.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * The item list comes from this tag's data. Tridents and fire charges are handled separately even
 * when tagged.
 */
public class ModTags {
    // This tells Minecraft where to find the list of charging throwables
    public static final TagKey<Item> CHARGING_THROWABLES = TagKey.create(
            Registries.ITEM, 
            Identifier.fromNamespaceAndPath("froggy-throwables", "charging_throwables")
    );
}
