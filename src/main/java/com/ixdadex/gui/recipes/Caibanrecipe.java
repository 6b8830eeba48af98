/*
 * Holds the cutting board's recipes in one shared instance, keyed by the items of the three
 * ingredient slots in order. Because the key is the ordered item list, (A, B, null) and (B, A,
 * null) are different recipes, and counts and metadata play no part.
 */
package com.ixdadex.gui.recipes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The cutting board's recipes, keyed by the items of slots 1 to 3 (null for an empty slot).
 */
public class Caibanrecipe {
    private static final Caibanrecipe base = new Caibanrecipe();
    private final Map<List<Item>, ItemStack> recipes = new HashMap<List<Item>, ItemStack>();

    public static Caibanrecipe smelting(){
        return base;
    }

    private Caibanrecipe(){
        add(Items.field_151120_aE, null, null, new ItemStack(Items.field_151102_aT, 2, 0));
        add(Items.field_151015_O, null, null, new ItemStack(Items.field_151014_N, 2, 0));
        add(Items.field_151172_bF, Items.field_151074_bl, null, new ItemStack(Items.field_151150_bK, 1, 0));
    }

    private void add(Item k1, Item k2, Item k3, ItemStack output){
        recipes.put(Arrays.asList(k1, k2, k3), output);
    }

    public ItemStack getOutput(Item k1, Item k2, Item k3){
        // Returns null when no recipe matches. Otherwise it returns the stored stack itself, not a
        // copy, so a caller that changes it changes the recipe.
        return recipes.get(Arrays.asList(k1, k2, k3));
    }
}
