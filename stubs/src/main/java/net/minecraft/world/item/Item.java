// Stand-in for the game's Item, with its vanilla use.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.Snowball;
import net.minecraft.world.level.Level;

public class Item {
    private final Identifier id;
    private final boolean thrown;
    private final boolean eaten;

    public Item(String name, boolean thrown, boolean eaten) {
        this.id = Identifier.withDefaultNamespace(name);
        this.thrown = thrown;
        this.eaten = eaten;
    }

    // A throwable is thrown, and taken unless creative; food is eaten over time.
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (eaten) player.startUsingItem(hand);
        if (!thrown) return eaten ? InteractionResult.CONSUME : InteractionResult.PASS;
        // Every throwable becomes a Snowball here; the game spawns each item's own projectile.
        Snowball projectile = new Snowball(level, player, stack);
        projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
        level.addFreshEntity(projectile);
        if (!player.isCreative()) stack.shrink(1);
        return InteractionResult.SUCCESS;
    }

    public String toString() { return id.toString(); }
}
