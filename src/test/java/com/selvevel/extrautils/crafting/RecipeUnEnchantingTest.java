/*
 * Crafts through the registered un-enchanting recipe on a 3x3 grid with an enchanted item, an
 * activated division sigil and a book, left to right in one row. The book's levels are taken off
 * the matching enchantments of the item, and a plain book takes one level off each. Any other grid
 * gives no result.
 */
package com.selvevel.extrautils.crafting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selvevel.extrautils.ExtraUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.BeforeClass;
import org.junit.Test;

public class RecipeUnEnchantingTest {
    private static final int SHARPNESS = 16, UNBREAKING = 34;
    private static final Item SWORD = new Item().func_77655_b("swordIron"), BOOK = Items.field_151122_aG;

    @BeforeClass
    public static void startMod() {
        if (ExtraUtils.divisionSigil == null)
            new ExtraUtils().init(new FMLInitializationEvent());
    }

    private static ItemStack enchanted(Item item, int count, int... idsAndLevels) {
        Map<Integer, Integer> enchants = new LinkedHashMap<Integer, Integer>();
        for (int i = 0; i < idsAndLevels.length; i += 2)
            enchants.put(idsAndLevels[i], idsAndLevels[i + 1]);
        ItemStack stack = new ItemStack(item, count, 0);
        EnchantmentHelper.func_82782_a(enchants, stack);
        return stack;
    }

    private static ItemStack sigil(boolean activated) {
        ItemStack sigil = new ItemStack(ExtraUtils.divisionSigil, 1, 0);
        sigil.func_77982_d(new NBTTagCompound());
        // Only a sigil with the "damage" tag set is accepted; sigil(false), with an empty tag,
        // gives no result.
        if (activated)
            sigil.func_77978_p().func_74768_a("damage", 256);
        return sigil;
    }

    /** Crafts through the host's crafting list, with the cells put into the 3x3 grid from slot first on. */
    private static ItemStack craft(int first, ItemStack... cells) {
        InventoryCrafting grid = new InventoryCrafting(3, 3);
        for (int i = 0; i < cells.length; i++)
            grid.func_70299_a(first + i, cells[i]);
        return CraftingManager.findMatchingRecipe(grid, null);
    }

    @Test
    public void registeredRecipeTakesSharedEnchantmentsOff() {
        // Sharpness 3 minus the book's 1 leaves 2, and Unbreaking, which the book lacks, stays at
        // 1. The result is a single item even though the input stack held 2. In the second craft,
        // Sharpness 1 minus 2 falls below 1, so the enchantment is removed.
        ItemStack result = craft(3, enchanted(SWORD, 2, SHARPNESS, 3, UNBREAKING, 1), sigil(true), enchanted(BOOK, 1, SHARPNESS, 1));
        assertEquals(1, result.field_77994_a);
        Map<Integer, Integer> expected = new LinkedHashMap<Integer, Integer>();
        expected.put(SHARPNESS, 2);
        expected.put(UNBREAKING, 1);
        assertEquals(expected, EnchantmentHelper.func_82781_a(result));
        ItemStack stripped = craft(0, enchanted(SWORD, 1, SHARPNESS, 1), sigil(true), enchanted(BOOK, 1, SHARPNESS, 2));
        assertEquals(Collections.emptyMap(), EnchantmentHelper.func_82781_a(stripped));
    }

    @Test
    public void plainBookLowersEveryLevelByOne() {
        // With an unenchanted book each level falls by one: Sharpness 3 becomes 2, and Unbreaking
        // 1 becomes 0, which removes it.
        ItemStack result = craft(6, enchanted(SWORD, 1, SHARPNESS, 3, UNBREAKING, 1), sigil(true), new ItemStack(BOOK, 1, 0));
        assertEquals(Collections.singletonMap(SHARPNESS, 2), EnchantmentHelper.func_82781_a(result));
    }

    @Test
    public void givesNothingForAnyOtherGrid() {
        ItemStack sword = enchanted(SWORD, 1, SHARPNESS, 2), book = enchanted(BOOK, 1, SHARPNESS, 1);
        // The grids fail in this order: cells at slots 1 to 3 wrap onto the next row; a fourth
        // item; no book; another item where the sigil goes; an unactivated sigil; a book whose
        // enchantment the item lacks; and other items in place of the item and the book.
        assertNull(craft(1, sword, sigil(true), book));
        assertNull(craft(0, sword, sigil(true), book, sword));
        assertNull(craft(0, sword, sigil(true)));
        assertNull(craft(0, sword, new ItemStack(Items.field_151045_i, 1, 0), book));
        assertNull(craft(0, sword, sigil(false), book));
        assertNull(craft(0, sword, sigil(true), enchanted(BOOK, 1, UNBREAKING, 1)));
        assertNull(craft(0, enchanted(Items.field_151042_j, 1, SHARPNESS, 2), sigil(true), enchanted(Items.field_151045_i, 1, SHARPNESS, 1)));
    }
}
