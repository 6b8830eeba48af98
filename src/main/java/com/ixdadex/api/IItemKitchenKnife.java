package com.ixdadex.api;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A knife for the cutting board that adds a bonus to each cut and wears out.
 */
public interface IItemKitchenKnife {
    /** The extra count this cut adds to the output. */
    int event(World world, int x, int y, int z, ItemStack output, int count);

    /**
     * Cuts before the knife breaks; each cut adds one damage.
     */
    int getMaxUses();
}
