/*
 * Creates the division sigil item on init and adds the un-enchanting recipe to the game's crafting
 * list, where CraftingManager.findMatchingRecipe finds it.
 */
package com.selvevel.extrautils;

import com.selvevel.extrautils.crafting.RecipeUnEnchanting;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.item.Item;

@Mod(modid = "extrautils")
public class ExtraUtils {
    public static Item divisionSigil;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        divisionSigil = new Item().func_77655_b("divisionSigil").func_77625_d(1);
        GameRegistry.addRecipe(new RecipeUnEnchanting());
    }
}
