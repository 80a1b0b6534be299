// Stand-in for the game's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;

@SuppressWarnings("deprecation")
public class RegistryFriendlyByteBuf extends DuplicatedByteBuf {
    /**
     * No registry access, unlike the game's.
     */
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
