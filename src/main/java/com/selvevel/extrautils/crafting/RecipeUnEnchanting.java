/*
 * A 3x3 crafting recipe that lowers or removes the enchantments on an item. It matches only when
 * one line of three slots, picked by the scan's y, is completely filled and every other slot is
 * empty, and the middle item is ExtraUtils.divisionSigil with a tag that has a damage key. The
 * left item's enchantments are lowered by the levels of matching enchantments on the right item.
 * If the right item is an unenchanted Items.field_151122_aG, each enchantment is lowered by one
 * level instead. The result is a single copy of the left item, and func_77569_a matches exactly
 * when func_77572_b gives one.
 */
package com.selvevel.extrautils.crafting;

import com.selvevel.extrautils.ExtraUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class RecipeUnEnchanting implements IRecipe {
    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
                return this.func_77572_b(inv) != null;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        // Any grid without exactly 9 slots is refused, e.g. a 4-slot grid returns null.
        if(inv.func_70302_i_() !=9 )
            return null;

        // The first filled slot must have x 0 and fixes row. Every other slot with that y must be
        // filled, and any filled slot with another y refuses the grid, so exactly three items in
        // one line pass.
        int row=-1;
        for (int y=0;y<=2;y++){
            for (int x=0;x<=2;x++){
                if (inv.func_70463_b(y,x)!=null){
                    if (row==-1){
                        if (x!=0) return null;
                        row=y;
                    }
                    else if (y!=row){
                        return null;
                    }
                }
                else if (row==y){
                    return null;
                }
            }
        }

        if (row==-1) return null;
        ItemStack input = inv.func_70463_b(row, 0);
        ItemStack divisionSigil = inv.func_70463_b(row, 1);
        ItemStack inputEnchant = inv.func_70463_b(row, 2);  //The book or item whose enchantments are removed from the input

        // All three stacks are non-null here because the scan required the whole line to be
        // filled.
        if(divisionSigil.func_77973_b() != ExtraUtils.divisionSigil)
            return null; //The middle item must be a division sigil


        // A sigil with no tag, or with a tag lacking damage, falls through to the final null.
        if (divisionSigil.func_77942_o() && divisionSigil.func_77978_p().func_74764_b("damage") ) {
            if (input.func_77973_b()== Items.field_151042_j && inputEnchant.func_77973_b()==Items.field_151045_i)
                return null;
            Map<Integer,Integer> enchants = EnchantmentHelper.func_82781_a(input);
            Map<Integer,Integer> enchantsOutput = EnchantmentHelper.func_82781_a(inputEnchant);
            // An unenchanted left item returns null. Any other case with an unenchanted right item
            // reaches the loop below, where recipeWorks stays false.
            if (enchantsOutput == null || enchantsOutput.isEmpty()) {
                if (inputEnchant.func_77973_b()== Items.field_151122_aG&&input.func_77973_b()!=Items.field_151122_aG&&enchants!=null&&!enchants.isEmpty()){

                    LinkedHashMap<Integer, Integer> newEnchants = new LinkedHashMap<Integer, Integer>();
                    for (int enchantIndex : enchants.keySet()) {
                        int level = enchants.get(enchantIndex);
                        // Level 1 enchantments are dropped and higher ones lowered by one, e.g.
                        // levels 3 and 1 become 2 and nothing.
                        if (level>1)
                            newEnchants.put(enchantIndex,level-1);
                    }
                    ItemStack output = input.func_77946_l();
                    output.field_77994_a = 1;
                    if (output.func_77942_o())
                        output.func_77978_p().func_82580_o("ench");
                    EnchantmentHelper.func_82782_a(newEnchants,output);
                    return  output;
                }
                else if (enchants == null || enchants.isEmpty())
                    return null;
            }


            // Shared enchantments are lowered by the right item's level and dropped at zero or
            // below, and the rest are kept. For example, left 4 minus right 1 gives 3, while right
            // 5 removes it; at least one shared id is needed.
            LinkedHashMap<Integer, Integer> newEnchants = new LinkedHashMap<Integer, Integer>();
            boolean recipeWorks = false;
            for (int enchantIndex : enchants.keySet()) {
                int level = enchants.get(enchantIndex);
                if (enchantsOutput!=null&&enchantsOutput.containsKey(enchantIndex)) {
                    recipeWorks = true;
                    int levelAfter = level - enchantsOutput.get(enchantIndex);
                    if (levelAfter > 0) {
                        newEnchants.put(enchantIndex, levelAfter);
                    }
                } else {
                    newEnchants.put(enchantIndex, level);
                }
            }
            if (!recipeWorks)
                return null;
            else {
                // The output is always one item, and the old ench entry is removed before
                // newEnchants is written.
                ItemStack output = input.func_77946_l();
                output.field_77994_a = 1;
                if (output.func_77942_o())
                    output.func_77978_p().func_82580_o("ench");
                EnchantmentHelper.func_82782_a(newEnchants,output);
                return  output;
            }
        }

        return null;
    }

    @Override
    public int func_77570_a() {
        return 3;
    }

    @Override
    public ItemStack func_77571_b() {
        return null;
    }



}
