// Stand-in for the game's EntityType.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, MobCategory category, float width, float height) {
    // The game makes these entities through their own constructors.
    public static final EntityType<?> PLAYER = new EntityType<>(null, MobCategory.MISC, 0.6F, 1.8F), ITEM = cube(0.25F),
            SNOWBALL = cube(0.25F), TRIDENT = cube(0.5F), SMALL_FIREBALL = cube(0.3125F);

    private static EntityType<?> cube(float size) { return new EntityType<>(null, MobCategory.MISC, size, size); }
    public T create(Level level) { return factory.create(this, level); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public record Builder<T extends Entity>(EntityFactory<T> factory, MobCategory category, float width, float height) {
        /**
         * Starts at 0 by 0, where the game's builder starts at 0.6 by 1.8.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category, 0, 0); }
        public Builder<T> sized(float width, float height) { return new Builder<>(factory, category, width, height); }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, category, width, height); }
    }
}
