/*
 * A static init hook that returns at once unless the entity_model_features mod is loaded.
 */
package com.pririvex.froggythrowables.compat;

import net.fabricmc.loader.api.FabricLoader;

// Wrapper class for EMF compatibility
public final class EmfCompat {

    public static void init() {
        if (!FabricLoader.getInstance().isModLoaded("entity_model_features")) return;

    }

    private EmfCompat() {}
}
