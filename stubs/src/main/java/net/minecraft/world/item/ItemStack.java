// Stand-in for the game's ItemStack; an item tag lists its items in data/<namespace>/tags/item/.
package net.minecraft.world.item;

import com.google.gson.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.io.*;
import java.util.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private static final Map<TagKey<Item>, String> TAGS = new HashMap<>();
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(TagKey<Item> tag) {
        // Matches by a text search of the tag's JSON file, so nested tag entries are not followed,
        // unlike the game's registry tags.
        return !isEmpty() && TAGS.computeIfAbsent(tag, ItemStack::readTag).contains('"' + item.toString() + '"');
    }

    private static String readTag(TagKey<Item> tag) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("data/" + tag.location().namespace() + "/tags/item/" + tag.location().path() + ".json")) {
            return in == null ? "" : new String(in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Compares item and count only; the game also compares components.
     */
    public static boolean matches(ItemStack first, ItemStack second) { return first.getItem() == second.getItem() && first.getCount() == second.getCount(); }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return item.use(level, player, hand); }
    public boolean is(Item item) { return !isEmpty() && this.item == item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return isEmpty() ? null : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(item, count); }
    public String toString() { return getCount() + " " + (isEmpty() ? "air" : item); }
}
