package com.ixdadex.item;

import net.minecraft.item.Item;

/**
 * The mod's items.
 */
public class ModItem {
    /** The plain kitchen knife; it wears out after its max damage. */
    public static Item ItemCaidao = new Item().func_77655_b("caidao").func_77656_e(250).func_77625_d(1);
}
