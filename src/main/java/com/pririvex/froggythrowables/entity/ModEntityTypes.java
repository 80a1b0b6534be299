package com.pririvex.froggythrowables.entity;

import com.pririvex.froggythrowables.FroggyThrowables;
import com.pririvex.froggythrowables.entity.custom.ModdedThrownItemProjectileEntity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * The mod's entity types, registered in the game's entity type registry under the mod id.
 */
public class ModEntityTypes {
    public static EntityType<ModdedThrownItemProjectileEntity> MODDED_THROWN_ITEM_PROJECTILE_ENTITY_TYPE;

    public static void registerModEntityTypes() {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath(FroggyThrowables.MOD_ID, "modded_thrown_item_projectile"));
        // A 0.25 box, the size the projectile's render distance is worked out from.
        MODDED_THROWN_ITEM_PROJECTILE_ENTITY_TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, key,
                EntityType.Builder.<ModdedThrownItemProjectileEntity>of(ModdedThrownItemProjectileEntity::new, MobCategory.MISC)
                        .sized(0.25F, 0.25F)
                        .build(key));
    }

    public static void registerAttributes() {
        // The only type is a projectile, not a living entity, so there are no attributes to register.
    }
}
